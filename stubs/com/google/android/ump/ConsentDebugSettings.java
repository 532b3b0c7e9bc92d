/*
 * Stand-in for the User Messaging Platform consent SDK's debug settings
 * (com.google.android.ump.ConsentDebugSettings), which are not served: built plain, they name no test
 * device and no debug geography.
 */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    private final boolean testDevice;
    private final int debugGeography;

    ConsentDebugSettings(Builder builder) {
        this.testDevice = builder.testDevice;
        this.debugGeography = builder.debugGeography;
    }

    public boolean isTestDevice() {
        return testDevice;
    }

    public int getDebugGeography() {
        return debugGeography;
    }

    public static class Builder {
        private boolean testDevice;
        private int debugGeography;

        public Builder(Context context) {
        }

        public Builder setForceTesting(boolean forceTesting) {
            this.testDevice = forceTesting;
            return this;
        }

        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
