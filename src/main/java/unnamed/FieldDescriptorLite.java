package unnamed;

/** Describes one field of a field set; descriptors order the set by field number. */
public interface FieldDescriptorLite extends Comparable {
    /** The field's wire type. */
    FieldKind valueType();
}
