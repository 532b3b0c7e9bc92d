package unnamed;

/**
 * The schema of a message's unknown fields (SchemaDefaults.fieldSchema, which SchemaCache hands to
 * every message schema it builds). This copy of the runtime keeps no unknown fields of its own, so
 * it holds nothing.
 */
public final class FieldSchema {
}
