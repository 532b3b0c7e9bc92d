package unnamed;

/**
 * The set of extension fields that an extendable message (GeneratedMessageBase2) holds; d is the
 * shared empty set that each message starts with. Nothing adds to it or reads from it.
 */
public final class zp9 {
    public static final zp9 d = new zp9();
}
