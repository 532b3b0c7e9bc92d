/*
 * Caches one MessageSchema2 per message class in a ConcurrentHashMap, building it on first request
 * from the message info of the class's default instance. Only GeneratedMessageBase subclasses are
 * supported. If the message info cannot be read, the failure is reported and null is returned
 * without caching.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {
    public static final SchemaCache DEFAULT = new SchemaCache();
    public final ConcurrentHashMap schemaByType = new ConcurrentHashMap();

    public SchemaCache() {
        int flag = ProtoFlags.flag;
    }

    public final MessageSchema2 getSchema(Class type) {
        ConcurrentHashMap concurrentHashMap = this.schemaByType;
        Object cached = concurrentHashMap.get(type);
        if (cached == null) {
            SyncException extensionSchema = MiscUtil.INSTANCE;
            FieldSchema fieldSchema = SchemaDefaults.fieldSchema;
            if (!GeneratedMessageBase.class.isAssignableFrom(type)) {
                int level = ProtoConstants.level;
            }
            int level = ProtoConstants.level;
            if (GeneratedMessageBase.class.isAssignableFrom(type)) {
                MessageInfo schemaInfo;
                try {
                    schemaInfo = (MessageInfo) GeneratedMessageBase.getDefaultInstance(type.asSubclass(GeneratedMessageBase.class)).dynamicMethod(3);
                } catch (Exception e) {
                    ErrorReporter.report("Unable to get message info for ".concat(type.getName()), e);
                    return null;
                }
                MessageSchema2 messageSchema;
                // Message-set types get a MessageSetFormatSchema. Others come from
                // MessageSchemaFactory, which gets no extension schema when getSyntax() returns 2.
                if (schemaInfo.isMessageSet()) {
                    FieldSchema defaultFieldSchema = SchemaDefaults.fieldSchema;
                    Object defaultMessage = schemaInfo.getDefaultInstance();
                    messageSchema = new MessageSetFormatSchema(defaultFieldSchema, defaultMessage);
                } else {
                    messageSchema = MessageSchemaFactory.create(schemaInfo, SchemaDefaults.fieldSchema, schemaInfo.getSyntax() - 1 == 1 ? null : extensionSchema);
                }
                // If another thread stored a schema first, that one is returned, so every caller
                // sees the same instance for a class.
                MessageSchema2 existing = (MessageSchema2) concurrentHashMap.putIfAbsent(type, messageSchema);
                if (existing != null) {
                    return existing;
                }
                return messageSchema;
            }
            // Classes that are not GeneratedMessageBase subclasses go to
            // Preconditions4.throwUnsupported with the class name.
            Preconditions4.throwUnsupported("Unsupported message type: ".concat(type.getName()));
            return null;
        }
        return (MessageSchema2) cached;
    }
}
