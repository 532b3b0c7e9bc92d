package unnamed;

/**
 * The schema of a GeneratedMessageBase message whose fields this copy of the runtime cannot read
 * (SchemaCache uses it for message-set messages, MessageSchemaFactory for the rest): a message has
 * no fields it writes, sizes or merges; two messages are equal when they are of one class.
 */
public final class MessageSetFormatSchema implements MessageSchema2 {
    public final FieldSchema fieldSchema;
    public final Object defaultInstance;

    public MessageSetFormatSchema(FieldSchema fieldSchema, Object defaultInstance) {
        this.fieldSchema = fieldSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public GeneratedMessageBase getDefaultInstance() {
        return (GeneratedMessageBase) defaultInstance;
    }

    @Override
    public void writeTo(Object message, ProtoWriter writer) {
    }

    @Override
    public void writeTo(Object message, MessageWriter writer) {
    }

    @Override
    public boolean equals(GeneratedMessageBase a, GeneratedMessageBase b) {
        return a.getClass() == b.getClass();
    }

    @Override
    public int hashCode(GeneratedMessageBase message) {
        return message.getClass().getName().hashCode();
    }

    @Override
    public void mergeFrom(Object message, Object other) {
    }

    @Override
    public boolean isInitialized(Object message) {
        return true;
    }

    @Override
    public void makeImmutable(Object message) {
    }

    @Override
    public void parseFrom(Object message, byte[] data, int offset, int limit, SourceReader sourceReader) {
    }

    @Override
    public int getSerializedSize(GeneratedMessageBase message) {
        return 0;
    }
}
