package unnamed;

/** A generated lite message that can carry extensions (the containing type of an extension's FieldHolder). */
public abstract class ExtensibleMessage<MessageType, BuilderType> extends GeneratedMessage2<MessageType, BuilderType> {
}
