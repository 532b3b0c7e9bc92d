/*
 * Stand-in for the AppLovin SDK's configuration answer (com.applovin.sdk.AppLovinSdkConfiguration),
 * which is not served: it hands back the settings the stand-in SDK was started with.
 */
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    private final AppLovinSdkInitializationConfiguration initConfiguration;

    AppLovinSdkConfiguration(AppLovinSdkInitializationConfiguration initConfiguration) {
        this.initConfiguration = initConfiguration;
    }

    public AppLovinSdkInitializationConfiguration getInitializationConfiguration() {
        return initConfiguration;
    }
}
