package unnamed;

public final class ForwardingWrapper extends  BaseHolder implements or9 {
    public ForwardingWrapper(GeneratedMessage2 message) {
        super(message);
    }
}
