package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ResponseKeys" and the index) and nothing is decoded.
 */
public final class ResponseKeys {
    private ResponseKeys() {
    }

    public static String get(int index) {
        return "ResponseKeys_" + index;
    }
}
