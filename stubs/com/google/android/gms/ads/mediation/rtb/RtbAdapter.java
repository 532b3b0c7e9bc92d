/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package com.google.android.gms.ads.mediation.rtb;

/** A real-time-bidding mediation adapter that an app may register by class. */
public abstract class RtbAdapter {
}
