/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

/** An ad request; a holds its extras, data the parameters an ad loader builds its request from. */
public final class AdRequest {
    public final Bundle a;
    public final a8.AdRequestParams data;

    public AdRequest(Bundle extras) {
        this.a = extras;
        this.data = new a8.AdRequestParams(extras);
    }
}
