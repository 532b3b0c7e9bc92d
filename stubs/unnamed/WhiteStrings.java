package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("WhiteStrings" and the index) and nothing is decoded.
 */
public final class WhiteStrings {
    private WhiteStrings() {
    }

    public static String decode(int index) {
        return "WhiteStrings_" + index;
    }
}
