package unnamed;

/** A generated lite message that can carry extensions (the containing type of an extension's FieldHolder). */
public abstract class ExtensibleMessage<MessageType, BuilderType> extends GeneratedMessageLite<MessageType, BuilderType> {
}
