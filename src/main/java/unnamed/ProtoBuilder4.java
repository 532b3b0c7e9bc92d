package unnamed;

/**
 * A builder for LiteMessage that adds nothing beyond AbstractBuilder's parent-taking constructor.
 */
public final class ProtoBuilder4 extends AbstractBuilder<LiteMessage, ProtoBuilder4> implements MessageLiteOrBuilder {
    public ProtoBuilder4(BuilderParent parent) {
        super(parent);
    }
}
