package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraKeys" and the index) and nothing is decoded.
 */
public final class ExtraKeys {
    private ExtraKeys() {
    }

    public static String get(int index) {
        return "ExtraKeys_" + index;
    }

    public static String decode(int index) {
        return get(index);
    }
}
