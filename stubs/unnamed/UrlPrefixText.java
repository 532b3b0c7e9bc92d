package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UrlPrefixText" and the index) and nothing is decoded.
 */
public final class UrlPrefixText {
    private UrlPrefixText() {
    }

    public static String decode(int index) {
        return "UrlPrefixText_" + index;
    }
}
