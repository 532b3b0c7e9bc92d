package unnamed;

public final class NullDefaultBuilder2 extends BaseHolder implements SessionProvider {
    public NullDefaultBuilder2() {
        super(null);
        // No default instance is available, so this constructor always fails.
        throw null;
    }

    public NullDefaultBuilder2(GeneratedMessageLite message) {
        // This is the only constructor that returns an instance. It passes the message to
        // BaseHolder.
        super(message);
    }
}
