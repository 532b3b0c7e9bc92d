package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EndpointStrings" and the index) and nothing is decoded.
 */
public final class EndpointStrings {
    private EndpointStrings() {
    }

    public static String get(int index) {
        return "EndpointStrings_" + index;
    }
}
