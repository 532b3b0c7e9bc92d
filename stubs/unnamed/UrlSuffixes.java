package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UrlSuffixes" and the index) and nothing is decoded.
 */
public final class UrlSuffixes {
    private UrlSuffixes() {
    }

    public static String get(int index) {
        return "UrlSuffixes_" + index;
    }
}
