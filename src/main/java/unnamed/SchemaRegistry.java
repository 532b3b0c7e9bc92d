package unnamed;

/** The message schemas by message class (protobuf's Protobuf registry). */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /** The schema that reads, writes and seals messages of type. */
    public ReflectiveMessageSchema forType(Class<?> type) {
        return ReflectiveMessageSchema.forType(type);
    }
}
