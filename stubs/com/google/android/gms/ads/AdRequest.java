/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

/** An ad request; a holds its extras. */
public final class AdRequest {
    public final Bundle a;

    public AdRequest(Bundle extras) {
        this.a = extras;
    }
}
