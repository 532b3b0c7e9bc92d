/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package v7;

/** The ad formats; a is the value that a preload request carries. */
public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD;

    public final int a = ordinal();
}
