package unnamed;

public final class NullSafeSchema extends BaseHolder implements SessionProvider {
    public NullSafeSchema(GeneratedMessage2 message) {
        super(message);
    }

    public NullSafeSchema() {
        super(null);
        throw null;
    }
}
