package unnamed;

/**
 * A value of the ad SDK's component graph (a stand-in for the SDK's obfuscated class of that
 * name): ProviderFactory12 makes a fresh one for one of its kinds; nothing in the tree reads a
 * member of it, so it has none.
 */
public final class y78 {
    public y78() {
    }
}
