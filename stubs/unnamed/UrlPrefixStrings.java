package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UrlPrefixStrings" and the index) and nothing is decoded.
 */
public final class UrlPrefixStrings {
    private UrlPrefixStrings() {
    }

    public static String decode(int index) {
        return "UrlPrefixStrings_" + index;
    }
}
