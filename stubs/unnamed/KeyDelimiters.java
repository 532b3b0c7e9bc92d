package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("KeyDelimiters" and the index) and nothing is decoded.
 */
public final class KeyDelimiters {
    private KeyDelimiters() {
    }

    public static String get(int index) {
        return "KeyDelimiters_" + index;
    }
}
