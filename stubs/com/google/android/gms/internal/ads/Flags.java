/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 * The flags that MobileAds reads for preloading; none has a value without the ad service.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Flags {
    public static final Flag A4 = new Flag("A4");
    public static final Flag B4 = new Flag("B4");
    public static final Flag C4 = new Flag("C4");
    public static final Flag B = new Flag("B");
    public static final Flag C = new Flag("C");
    public static final Flag D = new Flag("D");
    public static final Flag E = new Flag("E");
    public static final Flag F = new Flag("F");
    public static final Flag G = new Flag("G");
    public static final Flag H = new Flag("H");
    public static final Flag I = new Flag("I");
    public static final Flag J = new Flag("J");

    private Flags() {
    }

    /** Loads the flags for context; there is no ad service to load them from. */
    public static void a(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
    }
}
