package unnamed;

public abstract class GeneratedMessageBase2<MessageType extends GeneratedMessageBase2<MessageType, BuilderType>, BuilderType> extends GeneratedMessage2<MessageType, BuilderType> implements LiteMessageOrBuilder {
    protected final FieldSet unknownFields = FieldSet.DEFAULT_INSTANCE;
}
