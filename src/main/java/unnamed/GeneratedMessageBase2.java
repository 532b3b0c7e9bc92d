/*
 * Abstract base for generated lite messages that gives every instance the shared default
 * ExtensionFieldSet as its unknownFields.
 */
package unnamed;

public abstract class GeneratedMessageBase2<MessageType extends GeneratedMessageBase2<MessageType, BuilderType>, BuilderType> extends GeneratedMessageLite<MessageType, BuilderType> implements LiteMessageOrBuilder {
    protected final ExtensionFieldSet unknownFields = ExtensionFieldSet.DEFAULT_INSTANCE;
}
