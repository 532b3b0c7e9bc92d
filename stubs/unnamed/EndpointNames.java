package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EndpointNames" and the index) and nothing is decoded.
 */
public final class EndpointNames {
    private EndpointNames() {
    }

    public static String get(int index) {
        return "EndpointNames_" + index;
    }
}
