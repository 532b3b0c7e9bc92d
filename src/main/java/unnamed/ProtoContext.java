package unnamed;

/**
 * What ProtoWriter hands a value encoder: the field being written, whether default values are
 * skipped for it, and the raw flag that ProtoWriter clears before each value.
 */
public final class ProtoContext {
    public final ProtoWriter owner;
    public boolean raw;
    public FieldDescriptor descriptor;
    public boolean skipDefaults;

    public ProtoContext(ProtoWriter owner) {
        this.owner = owner;
    }
}
