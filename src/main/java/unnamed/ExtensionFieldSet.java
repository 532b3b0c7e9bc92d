package unnamed;

/**
 * The set of extension fields that an extendable message (GeneratedMessageBase2) holds; DEFAULT_INSTANCE is the
 * shared empty set that each message starts with. Nothing adds to it or reads from it.
 */
public final class ExtensionFieldSet {
    public static final ExtensionFieldSet DEFAULT_INSTANCE = new ExtensionFieldSet();
}
