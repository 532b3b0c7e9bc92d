package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SourcePathStrings" and the index) and nothing is decoded.
 */
public final class SourcePathStrings {
    private SourcePathStrings() {
    }

    public static String decode(int index) {
        return "SourcePathStrings_" + index;
    }
}
