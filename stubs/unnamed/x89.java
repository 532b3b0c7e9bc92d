package unnamed;

/**
 * A value of the ad SDK's component graph (a stand-in for the SDK's obfuscated class of that name):
 * ServiceSupplier's kind 1 wraps its ExecutorPair in one, kept as given.
 */
public final class x89 {
    public final ExecutorPair api;

    public x89(ExecutorPair api) {
        this.api = api;
    }
}
