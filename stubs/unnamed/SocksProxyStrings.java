package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SocksProxyStrings" and the index) and nothing is decoded.
 */
public final class SocksProxyStrings {
    private SocksProxyStrings() {
    }

    public static String decode(int index) {
        return "SocksProxyStrings_" + index;
    }
}
