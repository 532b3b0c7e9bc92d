package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ProxyUrlStrings" and the index) and nothing is decoded.
 */
public final class ProxyUrlStrings {
    private ProxyUrlStrings() {
    }

    public static String decode(int index) {
        return "ProxyUrlStrings_" + index;
    }
}
