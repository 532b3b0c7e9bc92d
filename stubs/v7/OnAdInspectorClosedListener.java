/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package v7;

/** Told when the ad inspector closes, or could not open. */
public interface OnAdInspectorClosedListener {
    void a();
}
