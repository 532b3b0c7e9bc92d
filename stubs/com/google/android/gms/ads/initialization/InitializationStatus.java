/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of each mediation adapter after initialization, by adapter class name. */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
