package unnamed;

/** One image of a native ad, as the ad service hands it (PublisherNativeAd, NativeImageList). */
public final class NativeImage {
    public final AdChoices image;

    public NativeImage(AdChoices image) {
        this.image = image;
    }
}
