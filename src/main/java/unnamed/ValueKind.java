package unnamed;

/** The Java kind of a field's value (the casts of FieldSet.computeFieldSize). */
public enum ValueKind {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
