/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class QueryInfoGeneratorFactory {
    private QueryInfoGeneratorFactory() {
    }

    /** The generator of the ad service for context: without an ad service there is none. */
    public static QueryInfoGenerator b(Context context) {
        return null;
    }
}
