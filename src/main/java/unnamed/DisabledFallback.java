package unnamed;

public final class DisabledFallback extends BaseHolder implements SessionProvider {
    public DisabledFallback() {
        super(unsupported());
    }

    public DisabledFallback(GeneratedMessageLite generatedMessage2) {
        super(generatedMessage2);
    }

    // The no-argument form always fails before the base constructor runs.
    private static GeneratedMessageLite unsupported() {
        throw new NullPointerException();
    }
}
