package unnamed;

public final class NullDefaultBuilder extends BaseHolder implements SessionProvider {
    public NullDefaultBuilder() {
        super(null);
        // No default instance is available, so this constructor always fails.
        throw null;
    }

    /**
     * This is the only constructor that returns an instance. It passes the message to BaseHolder.
     */
    public NullDefaultBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
