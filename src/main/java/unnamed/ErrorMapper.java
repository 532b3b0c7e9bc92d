package unnamed;

/**
 * Stand-in for the ad SDK's internals: a failed step of a native ad's load chain is reported to the
 * listener and the chain goes on with no result, so the next step is tried (MultiListener).
 */
public final class ErrorMapper implements Converter3 {
    public final int kind;
    public final NativeAdListener listener;

    public ErrorMapper(int kind, NativeAdListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final ListenableFuture2 convert(Object error) {
        this.listener.onAdFailed((Throwable) error);
        return FutureUtils.immediateFuture(null);
    }
}
