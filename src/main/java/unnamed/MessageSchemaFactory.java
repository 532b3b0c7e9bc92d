package unnamed;

/**
 * Builds the schema of a GeneratedMessageBase message from its message info (SchemaCache). The
 * messages of this copy of the runtime give no readable field table, so every message gets the
 * field-less schema that MessageSetFormatSchema is.
 */
public final class MessageSchemaFactory {
    public static MessageSchema2 create(MessageInfo info, FieldSchema fieldSchema, SyncException extensionSchema) {
        return new MessageSetFormatSchema(fieldSchema, info.getDefaultInstance());
    }
}
