package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SourceUriStrings" and the index) and nothing is decoded.
 */
public final class SourceUriStrings {
    private SourceUriStrings() {
    }

    public static String decode(int index) {
        return "SourceUriStrings_" + index;
    }
}
