/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package v7;

/** The ad formats; a is the value that a preload request carries. */
public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD;

    public final int a = ordinal();

    /** The format a preload request's value names, or null for an unknown value. */
    public static AdFormat fromValue(int value) {
        for (AdFormat format : values()) {
            if (format.a == value) {
                return format;
            }
        }
        return null;
    }
}
