package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UrlAnalyzer" and the index) and nothing is decoded.
 */
public final class UrlAnalyzer {
    private UrlAnalyzer() {
    }

    public static String escapeChar(int index) {
        return "UrlAnalyzer_" + index;
    }
}
