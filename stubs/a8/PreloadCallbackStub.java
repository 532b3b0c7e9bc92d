/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package a8;

/**
 * The callback that the preload service would call, named by its binder descriptor, with the
 * app's callback that it tells (null when the app gave none).
 */
public final class PreloadCallbackStub {
    public final String descriptor;
    public final m8.PreloadCallback callback;

    public PreloadCallbackStub(String descriptor, m8.PreloadCallback callback) {
        this.descriptor = descriptor;
        this.callback = callback;
    }
}
