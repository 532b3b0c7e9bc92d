/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package a8;

/** One preload request: ad unit, format value, request parameters and buffer size. */
public final class PreloadRequest {
    public final String adUnitId;
    public final int format;
    public final AdRequestParams params;
    public final int bufferSize;

    public PreloadRequest(String adUnitId, int format, AdRequestParams params, int bufferSize) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.params = params;
        this.bufferSize = bufferSize;
    }
}
