package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("KeyStrings" and the index) and nothing is decoded.
 */
public final class KeyStrings {
    private KeyStrings() {
    }

    public static String decode(int index) {
        return "KeyStrings_" + index;
    }
}
