package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The media content of a native ad as the ad service sees it: the video holder it reports on, and
 * the main image that was set for it, if any.
 */
public final class VideoControllerImpl extends VideoControllerStub {
    public final AdVideoHolder holder;
    public NativeAdInterface nativeAd;

    public VideoControllerImpl(AdVideoHolder holder) {
        super("com.google.android.gms.ads.internal.formats.client.IMediaContent");
        this.holder = holder;
    }

    /** Width over height of the wrapped drawable; 0 when there is none or its size is unknown. */
    public static float aspectRatioOf(NativeAdInterface wrapper) {
        if (wrapper == null) {
            return 0.0f;
        }
        Drawable drawable = ObjectWrapper.unwrap(wrapper);
        if (drawable == null || drawable.getIntrinsicWidth() == -1 || drawable.getIntrinsicHeight() <= 0) {
            return 0.0f;
        }
        return (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
    }

    /** The image set for this content, or else the one of the holder's media. */
    public final NativeAdInterface currentNativeAd() {
        NativeAdInterface current = this.nativeAd;
        if (current != null) {
            return current;
        }
        MediaContent mediaContent = this.holder.getMediaContent();
        if (mediaContent == null) {
            return null;
        }
        try {
            return mediaContent.getNativeAd();
        } catch (android.os.RemoteException e) {
            return null;
        }
    }

    @Override
    public final NativeAdInterface getStats() {
        return currentNativeAd();
    }
}
