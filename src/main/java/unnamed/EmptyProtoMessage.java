package unnamed;

public final class EmptyProtoMessage extends BaseHolder implements SessionProvider {

    public EmptyProtoMessage() {
        super(noDefaultInstance());
    }

    public EmptyProtoMessage(GeneratedMessageLite generated) {
        super(generated);
    }

    // The no-argument constructor always fails with a NullPointerException
    private static GeneratedMessageLite noDefaultInstance() {
        throw null;
    }
}
