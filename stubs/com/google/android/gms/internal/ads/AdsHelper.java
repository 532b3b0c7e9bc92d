/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package com.google.android.gms.internal.ads;

/** The SDK's shared helper object; MobileAds only reads it. */
public final class AdsHelper {
}
