package unnamed;

public final class ForwardingWrapper extends  fq9 implements or9 {
    public ForwardingWrapper(kq9 message) {
        super(message);
    }
}
