package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SourceAltItemStrings" and the index) and nothing is decoded.
 */
public final class SourceAltItemStrings {
    private SourceAltItemStrings() {
    }

    public static String get(int index) {
        return "SourceAltItemStrings_" + index;
    }
}
