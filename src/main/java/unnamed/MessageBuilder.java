package unnamed;

/**
 * Builder shared by ProtoMessage3, ProtoMessage16 and e5a: each hands in its own default instance.
 */
public final class MessageBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public MessageBuilder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
