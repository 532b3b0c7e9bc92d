package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Keeps one schema per message class: the schema that reads, writes and compares its messages. */
public final class ParserHelper {
    public static final ParserHelper INSTANCE = new ParserHelper();
    public static final ParserHelper DEFAULT = INSTANCE;
    public static final ParserHelper instance = INSTANCE;
    public static final ParserHelper SCHEMAS = INSTANCE;
    private final ConcurrentHashMap<Class<?>, MessageSchema> schemas = new ConcurrentHashMap<>();

    // Registers the schema for a message class; a schema already registered stays.
    public final MessageSchema registerSchema(Class<?> messageType, MessageSchema schema) {
        MessageSchema previous = schemas.putIfAbsent(messageType, schema);
        return previous != null ? previous : schema;
    }

    // The schema of a message class; one read from the class's message info is made and kept on first use.
    public final MessageSchema getSchema(Class<?> messageType) {
        MessageSchema schema = schemas.get(messageType);
        if (schema == null) {
            schema = registerSchema(messageType, ReflectiveMessageSchema.forType(messageType));
        }
        return schema;
    }
}
