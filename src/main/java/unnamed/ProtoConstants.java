package unnamed;

/** The runtime level SchemaCache reads before it builds a schema (read only; 0 here). */
public final class ProtoConstants {
    public static final int level = 0;
}
