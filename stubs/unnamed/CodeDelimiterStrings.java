package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CodeDelimiterStrings" and the index) and nothing is decoded.
 */
public final class CodeDelimiterStrings {
    private CodeDelimiterStrings() {
    }

    public static String decode(int index) {
        return "CodeDelimiterStrings_" + index;
    }
}
