package unnamed;

/** The defaults SchemaCache builds message schemas with: the one unknown-field schema. */
public final class SchemaDefaults {
    public static final FieldSchema fieldSchema = new FieldSchema();
}
