package unnamed;

/** A field's type on the wire, in protobuf's order (FieldSet.computeFieldSize switches on it). */
public enum FieldKind {
    DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES, UINT32, ENUM,
    SFIXED32, SFIXED64, SINT32, SINT64
}
