package unnamed;

/**
 * The native ad options of a request, made with its Builder; NativeAdOptionsParcel carries them to
 * the ad service.
 */
public final class AdOptionsConfig {
    public final boolean returnUrlsForImages;
    public final int adChoicesPlacement;
    public final boolean requestMultipleImages;
    public final int mediaAspectRatio;
    public final VideoOptionsParcel videoOptions;
    public final boolean customMuteRequested;
    public final int imageOrientation;

    public AdOptionsConfig(Builder builder) {
        this.returnUrlsForImages = builder.returnUrlsForImages;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.videoOptions = builder.videoOptions;
        this.customMuteRequested = builder.customMuteRequested;
        this.imageOrientation = builder.imageOrientation;
    }

    /** Collects the options; what is not set stays off. */
    public static final class Builder {
        public boolean returnUrlsForImages;
        public int adChoicesPlacement;
        public boolean requestMultipleImages;
        public int mediaAspectRatio;
        public VideoOptionsParcel videoOptions;
        public boolean customMuteRequested;
        public int imageOrientation;
    }
}
