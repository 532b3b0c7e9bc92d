package unnamed;

/**
 * Builder for GeneratedMessageB.
 */
public final class ProtoMessageBuilderB extends AbstractBuilder<GeneratedMessageB, ProtoMessageBuilderB> implements MessageLite2 {
    public ProtoMessageBuilderB(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
