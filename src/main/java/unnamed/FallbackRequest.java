package unnamed;

public final class FallbackRequest extends BaseHolder implements SessionProvider {
    public FallbackRequest(GeneratedMessage2 message) {
        super(message);
    }

    /**
     * This constructor never returns normally. Only the message constructor yields an instance.
     */
    public FallbackRequest() {
        super((GeneratedMessage2) null);
        throw null;
    }
}
