package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("HttpProxyStrings" and the index) and nothing is decoded.
 */
public final class HttpProxyStrings {
    private HttpProxyStrings() {
    }

    public static String decode(int index) {
        return "HttpProxyStrings_" + index;
    }
}
