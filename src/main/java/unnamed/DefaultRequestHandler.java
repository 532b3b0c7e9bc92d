package unnamed;

public final class DefaultRequestHandler extends BaseHolder implements SessionProvider {
    // Not meant to be used; always throws.
    public DefaultRequestHandler() {
        super(null);
        throw null;
    }

    public DefaultRequestHandler(GeneratedMessageLite value) {
        super(value);
    }
}
