/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package a8;

import android.os.Bundle;

/** The parameters of one ad request; c holds its extras. */
public final class AdRequestParams {
    public final Bundle c;

    public AdRequestParams(Bundle extras) {
        this.c = extras;
    }
}
