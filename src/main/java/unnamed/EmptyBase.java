package unnamed;

public final class EmptyBase extends BaseEmpty {
    public EmptyBase() {
        super(unavailable());
    }

    public EmptyBase(GeneratedMessageBase generatedMessageLite) {
        super(generatedMessageLite);
    }

    // The no-argument constructor always fails before the superclass is reached.
    private static GeneratedMessageBase unavailable() {
        throw null;
    }
}
