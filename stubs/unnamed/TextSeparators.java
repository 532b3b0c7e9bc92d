package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TextSeparators" and the index) and nothing is decoded.
 */
public final class TextSeparators {
    private TextSeparators() {
    }

    public static String get(int index) {
        return "TextSeparators_" + index;
    }
}
