/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package m8;

import com.google.android.gms.ads.AdRequest;

import v7.AdFormat;

/** What to preload: ad unit a, format b, request c and buffer size d (0 for the default). */
public final class PreloadConfiguration {
    public final String a;
    public final AdFormat b;
    public final AdRequest c;
    public final int d;

    public PreloadConfiguration(String adUnitId, AdFormat format, AdRequest request, int bufferSize) {
        this.a = adUnitId;
        this.b = format;
        this.c = request;
        this.d = bufferSize;
    }
}
