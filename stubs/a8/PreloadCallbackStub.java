/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package a8;

/** The callback that the preload service would call, named by its binder descriptor. */
public final class PreloadCallbackStub {
    public final String descriptor;

    public PreloadCallbackStub(String descriptor) {
        this.descriptor = descriptor;
    }
}
