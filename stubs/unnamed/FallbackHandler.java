package unnamed;

/**
 * Stand-in for the ad SDK's internals: what a signal or request future answers when it failed or
 * timed out (TimedFutureProvider, ProviderTask kind 1): no value. No ad is ever really loaded.
 */
public final class FallbackHandler implements Mapper {
    public final Object owner;
    public final int kind;

    public FallbackHandler(Object owner) {
        this.owner = owner;
        this.kind = 0;
    }

    public FallbackHandler(int kind) {
        this.owner = null;
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        return null;
    }
}
