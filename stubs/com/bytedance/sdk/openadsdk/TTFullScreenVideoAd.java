// Stand-in for the ad SDK (not to be had here; an ad service is not rebuilt): a type AdManager holds.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
}
