/*
 * Stand-in for the AppLovin SDK entry point (com.applovin.sdk.AppLovinSdk), which is not served. It
 * keeps one instance per application, contacts no server, and answers initialize on the main thread
 * so that the callers' start-up continues; the ad types of this stand-in load no ad.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdkConfiguration configuration;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public boolean isInitialized() {
        return configuration != null;
    }

    public void initialize(AppLovinSdkInitializationConfiguration initConfiguration, SdkInitializationListener listener) {
        AppLovinSdkConfiguration answer = new AppLovinSdkConfiguration(initConfiguration);
        new Handler(Looper.getMainLooper()).post(() -> {
            configuration = answer;
            if (listener != null) {
                listener.onSdkInitialized(answer);
            }
        });
    }
}
