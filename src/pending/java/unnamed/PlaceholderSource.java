package unnamed;

public final class PlaceholderSource extends BaseEmpty implements MessageBuilderView {
    public PlaceholderSource(dl9 message) {
        super(message);
    }

    public PlaceholderSource() {
        super(null);
        throw null;
    }
}
