package unnamed;

public final class ProtoBuilder4 extends AbstractBuilder<LiteMessage, ProtoBuilder4> implements MessageLite2 {
    public ProtoBuilder4(BuilderParent parent) {
        super(parent);
    }
}
