/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package m8;

/** What an app hands to MobileAds.startPreload to hear about preloaded ads. */
public interface PreloadCallback {
}
