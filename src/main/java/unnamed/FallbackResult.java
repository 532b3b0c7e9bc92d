package unnamed;

public final class FallbackResult extends BaseHolder implements SessionProvider {
    public FallbackResult() {
        super(null);
        throw null;
    }
    /**
     * Passes the message directly to the base holder.
     */
    public FallbackResult(GeneratedMessage2 obj) {
        super(obj);
    }
}
