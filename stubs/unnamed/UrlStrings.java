package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UrlStrings" and the index) and nothing is decoded.
 */
public final class UrlStrings {
    private UrlStrings() {
    }

    public static String decode(int index) {
        return "UrlStrings_" + index;
    }
}
