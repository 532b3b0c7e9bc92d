package com.google.ads.mediation.admob;

/**
 * Stand-in for the Google Mobile Ads SDK's AdMob adapter class (play-services-ads, not served).
 * The app only uses its class name, the key under which an ad request keeps the AdMob network
 * extras (AdRequestFactory reads that bundle); it loads no ads.
 */
public final class AdMobAdapter {
}
