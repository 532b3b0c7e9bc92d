package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringKeys" and the index) and nothing is decoded.
 */
public final class StringKeys {
    private StringKeys() {
    }

    public static String get(int index) {
        return "StringKeys_" + index;
    }
}
