package unnamed;

/** Stand-in for the ad SDK's internals: an overlay component: what supplies its overlay info, and the future of its ad. */
public final class AdOverlayHandle {
    public final Provider2 provider;
    public final ListenableFuture2 adFuture;

    public AdOverlayHandle(Provider2 provider, ListenableFuture2 adFuture) {
        this.provider = provider;
        this.adFuture = adFuture;
    }

    public ListenableFuture2 future() {
        return adFuture;
    }
}
