package unnamed;

/** One media content of a native ad, as the ad service hands it (PublisherNativeAd). */
public final class NativeMediaContent {
    public final IStatsProvider content;

    public NativeMediaContent(IStatsProvider content) {
        this.content = content;
    }
}
