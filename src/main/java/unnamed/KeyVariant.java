package unnamed;

/**
 * How a key's output is prefixed: TINK, CRUNCHY and LEGACY add a key-id prefix, RAW (also called
 * NO_PREFIX) adds none. Each variant is one shared instance, so variants compare by identity.
 */
public final class KeyVariant {
    public static final KeyVariant TINK = new KeyVariant("TINK");
    public static final KeyVariant CRUNCHY = new KeyVariant("CRUNCHY");
    public static final KeyVariant LEGACY = new KeyVariant("LEGACY");
    public static final KeyVariant NO_PREFIX = new KeyVariant("NO_PREFIX");
    public static final KeyVariant RAW = NO_PREFIX;

    public final String name;

    private KeyVariant(String name) {
        this.name = name;
    }

    /** Whether output of keys of this variant starts with the key-id prefix. */
    public boolean hasIdPrefix() {
        return this != NO_PREFIX;
    }

    @Override
    public String toString() {
        return name;
    }
}
