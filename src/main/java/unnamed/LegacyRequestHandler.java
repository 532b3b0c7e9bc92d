package unnamed;

public final class LegacyRequestHandler extends BaseHolder implements SessionProvider {
    // Not meant to be used; always throws.
    public LegacyRequestHandler() {
        super(null);
        throw null;
    }

    /**
     * The usable constructor; hands the message to BaseHolder.
     */
    public LegacyRequestHandler(GeneratedMessageLite value) {
        super(value);
    }
}
