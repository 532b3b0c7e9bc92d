package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CountPrefixStrings" and the index) and nothing is decoded.
 */
public final class CountPrefixStrings {
    private CountPrefixStrings() {
    }

    public static String decode(int index) {
        return "CountPrefixStrings_" + index;
    }
}
