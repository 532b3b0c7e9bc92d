package unnamed;

/**
 * A value of the ad SDK's component graph (a stand-in for the SDK's obfuscated class of that name):
 * ServiceSupplier's kind 1 wraps its kx7 in one, kept as given.
 */
public final class x89 {
    public final kx7 api;

    public x89(kx7 api) {
        this.api = api;
    }
}
