/*
 * Stand-in for the AppLovin SDK's start settings (com.applovin.sdk.AppLovinSdkInitializationConfiguration),
 * which are not served: they only carry the key and mediation provider to the stand-in AppLovinSdk.
 */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkInitializationConfiguration {
    private final String sdkKey;
    private final String mediationProvider;

    private AppLovinSdkInitializationConfiguration(Builder builder) {
        this.sdkKey = builder.sdkKey;
        this.mediationProvider = builder.mediationProvider;
    }

    public static Builder builder(String sdkKey, Context context) {
        return new Builder(sdkKey);
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public static final class Builder {
        private final String sdkKey;
        private String mediationProvider;

        Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public Builder setMediationProvider(String mediationProvider) {
            this.mediationProvider = mediationProvider;
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(this);
        }
    }
}
