package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Metrics" and the index) and nothing is decoded.
 */
public final class Metrics {
    private Metrics() {
    }

    public static String decodeString(int index) {
        return "Metrics_" + index;
    }
}
