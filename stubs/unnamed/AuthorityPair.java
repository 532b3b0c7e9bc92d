package unnamed;

/**
 * A value of the ad SDK's component graph (a stand-in for the SDK's class): IndexedSupplier's kind
 * 0 pairs the SDK's executor with the value its SecondFactory gives, kept as given.
 */
public final class AuthorityPair {
    public final ListeningExecutor executor;
    public final Object value;

    public AuthorityPair(ListeningExecutor executor, Object value) {
        this.executor = executor;
        this.value = value;
    }
}
