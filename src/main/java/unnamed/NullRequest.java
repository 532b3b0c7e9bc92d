package unnamed;

public final class NullRequest extends BaseHolder implements SessionProvider {
    public NullRequest(GeneratedMessage2 message) {
        super(message);
    }

    public NullRequest() {
        super((GeneratedMessage2) null);
        // This constructor always fails.
        throw null;
    }
}
