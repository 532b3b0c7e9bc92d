package unnamed;

/**
 * Stand-in for the ad SDK's trustless token fetch that SignalFetcher runs (kind 1) once its
 * checks pass: the SDK's token service is not rebuilt here, so it gives the token signal with no
 * token, the same result as a skipped fetch.
 */
public final class TokenSignalTask implements Transformer {
    public final int kind;

    public TokenSignalTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return new SignalResult(1, null);
    }
}
