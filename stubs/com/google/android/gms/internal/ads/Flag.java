/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package com.google.android.gms.internal.ads;

/** A named ad-service flag; its value lives in a8.AdFlags. */
public final class Flag {
    public final String name;

    public Flag(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
