package unnamed;

/**
 * The set of extension fields that an extendable message (GeneratedMessageBase2) holds; DEFAULT_INSTANCE is the
 * shared empty set that each message starts with. Nothing adds to it or reads from it.
 */
public final class FieldSet {
    public static final FieldSet DEFAULT_INSTANCE = new FieldSet();
}
