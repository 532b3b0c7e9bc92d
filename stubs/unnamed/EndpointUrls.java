package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EndpointUrls" and the index) and nothing is decoded.
 */
public final class EndpointUrls {
    private EndpointUrls() {
    }

    public static String get(int index) {
        return "EndpointUrls_" + index;
    }
}
