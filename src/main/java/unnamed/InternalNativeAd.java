package unnamed;

/**
 * Stands in for the Google Mobile Ads SDK's internal native ad (the SDK is not served): it keeps
 * the loaded ad's template holder, the request's listeners and the binders that give the ad to
 * each format's listener; no ad loads here, so the binders hold no ad.
 */
public final class InternalNativeAd {
    public final AdVideoHolder videoHolder;
    public final NativeComponents components;
    public final MemoProvider appInstallAdBinder = new MemoProvider(1, null);
    public final MemoProvider contentAdBinder = new MemoProvider(2, null);
    public final MemoProvider customTemplateAdBinder = new MemoProvider(3, null);
    public final MemoProvider unifiedAdBinder = new MemoProvider(6, null);
    public final MemoProvider templateAdBinder = new MemoProvider(7, null);
    public String advertiser;
    public boolean advertiserOverridden;
    public boolean prepared;
    /** The view the ad is bound to, if any. */
    public NativeAdContainer nativeAdView;

    public InternalNativeAd(AdVideoHolder videoHolder, NativeComponents components) {
        this.videoHolder = videoHolder;
        this.components = components;
    }

    /** Readies the ad before it is handed to a listener. */
    public final synchronized void prepare() {
        prepared = true;
    }

    /** Binds the ad to the view that shows it. */
    public final synchronized void bindView(NativeAdContainer container) {
        this.nativeAdView = container;
    }

    public final synchronized void setAdvertiser(String name, boolean overridden) {
        this.advertiser = name;
        this.advertiserOverridden = overridden;
    }
}
