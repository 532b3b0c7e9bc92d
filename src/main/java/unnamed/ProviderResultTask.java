package unnamed;

/**
 * Hands a provider that can handle the query (DeferredCall3 kind 3) to the waiting continuation,
 * on the main thread.
 */
public final class ProviderResultTask implements Runnable {
    public final ContinuationAdapter continuation;
    public final ProviderRegistry.ProviderEntry provider;

    public ProviderResultTask(ContinuationAdapter continuation, ProviderRegistry.ProviderEntry provider) {
        this.continuation = continuation;
        this.provider = provider;
    }

    @Override
    public final void run() {
        continuation.invoke(provider);
    }
}
