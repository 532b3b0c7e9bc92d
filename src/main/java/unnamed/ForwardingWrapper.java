package unnamed;

public final class ForwardingWrapper extends  BaseHolder implements LiteMessageOrBuilder {
    public ForwardingWrapper(GeneratedMessage2 message) {
        super(message);
    }
}
