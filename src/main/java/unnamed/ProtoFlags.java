package unnamed;

/** The runtime flag SchemaCache's constructor reads (read only; 0 here). */
public final class ProtoFlags {
    public static final int flag = 0;
}
