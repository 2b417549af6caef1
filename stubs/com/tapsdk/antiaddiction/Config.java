// Stand-in for the anti-addiction kit (not to be had here; a sign-in service is not rebuilt).
package com.tapsdk.antiaddiction;

public class Config {
    public boolean switchAccount;

    public static class Builder {
        private final Config config = new Config();

        public Builder withClientId(String clientId) {
            return this;
        }

        public Builder enableTapLogin(boolean enable) {
            return this;
        }

        public Builder showSwitchAccount(boolean show) {
            config.switchAccount = show;
            return this;
        }

        public Config build() {
            return config;
        }
    }
}
