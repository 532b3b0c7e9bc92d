/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package e8;

import com.google.android.gms.internal.ads.AdsHelper;

public final class AdsConstants {
    public static final AdsHelper b = new AdsHelper();

    private AdsConstants() {
    }
}
