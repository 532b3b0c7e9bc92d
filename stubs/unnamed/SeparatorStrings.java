package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SeparatorStrings" and the index) and nothing is decoded.
 */
public final class SeparatorStrings {
    private SeparatorStrings() {
    }

    public static String decode(int index) {
        return "SeparatorStrings_" + index;
    }
}
