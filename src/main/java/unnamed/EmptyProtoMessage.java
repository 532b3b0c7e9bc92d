package unnamed;

public final class EmptyProtoMessage extends BaseHolder implements SessionProvider {

    public EmptyProtoMessage() {
        super(noDefaultInstance());
    }

    public EmptyProtoMessage(GeneratedMessage2 generated) {
        super(generated);
    }

    // The no-argument constructor always fails with a NullPointerException
    private static GeneratedMessage2 noDefaultInstance() {
        throw null;
    }
}
