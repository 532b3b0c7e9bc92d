package unnamed;

/**
 * Builder shared by GeneratedMessageA, ProtoMessage5 and NumericMessage: each hands in its own
 * default instance.
 */
public final class ProtoMessageBuilder extends AbstractBuilder implements MessageLite2 {
    public ProtoMessageBuilder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
