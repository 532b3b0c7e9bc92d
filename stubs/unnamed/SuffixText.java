package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SuffixText" and the index) and nothing is decoded.
 */
public final class SuffixText {
    private SuffixText() {
    }

    public static String get(int index) {
        return "SuffixText_" + index;
    }
}
