package unnamed;

public final class ForwardingWrapper extends  fq9 implements or9 {
    public ForwardingWrapper(GeneratedMessage2 message) {
        super(message);
    }
}
