package unnamed;

/**
 * Builder shared by GeneratedMessageA, ProtoMessage5 and NumericMessage: each hands in its own
 * default instance.
 */
public final class ProtoMessageBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public ProtoMessageBuilder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
