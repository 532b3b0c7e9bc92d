package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SourceItemStrings" and the index) and nothing is decoded.
 */
public final class SourceItemStrings {
    private SourceItemStrings() {
    }

    public static String get(int index) {
        return "SourceItemStrings_" + index;
    }
}
