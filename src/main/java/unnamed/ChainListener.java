package unnamed;

/**
 * Stand-in for the ad SDK's internals: when a native ad's load chain ends, its result goes to the
 * scope's listener (a loaded result, or the failure).
 */
public final class ChainListener implements Runnable {
    public final ListenableFuture2 chain;
    public final int kind;
    public final AppScope scope;

    public ChainListener(ListenableFuture2 chain, int kind, AppScope scope) {
        this.chain = chain;
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final void run() {
        try {
            Object result = this.chain.get();
            if (result != null) {
                this.scope.listener.onAdLoaded(result);
            } else {
                this.scope.listener.onAdFailed(new IllegalStateException("No ad loaded."));
            }
        } catch (Exception e) {
            this.scope.listener.onAdFailed(e);
        }
    }
}
