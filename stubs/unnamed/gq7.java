package unnamed;

/**
 * A value of the ad SDK's component graph (a stand-in for the SDK's obfuscated class of that name):
 * ServiceSupplier's kind 0 makes one from the graph's rt7 listener set, kept as given.
 */
public final class gq7 {
    public final rt7 listeners;

    public gq7(rt7 listeners) {
        this.listeners = listeners;
    }
}
