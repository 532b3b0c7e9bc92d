package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ServerUrls" and the index) and nothing is decoded.
 */
public final class ServerUrls {
    private ServerUrls() {
    }

    public static String get(int index) {
        return "ServerUrls_" + index;
    }
}
