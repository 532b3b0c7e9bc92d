package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("KeySeparators" and the index) and nothing is decoded.
 */
public final class KeySeparators {
    private KeySeparators() {
    }

    public static String get(int index) {
        return "KeySeparators_" + index;
    }
}
