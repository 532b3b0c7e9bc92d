package unnamed;

public final class PlaceholderLiteMessage extends BaseHolder implements SessionProvider {
    public PlaceholderLiteMessage() {
        super(null);
        throw null;
    }

    public PlaceholderLiteMessage(GeneratedMessage2 options) {
        super(options);
    }
}
