/*
 * Nested class that holds the ad SDK's permission name as a string constant.
 */
package com.lorranix;

public final class Manifest {

    public final static class permission {
        public static final String TT_PANGOLIN = "com.tjyr.hcrzzyc.openadsdk.permission.TT_PANGOLIN";
    }
}
