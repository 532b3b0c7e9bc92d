package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FallbackTracer" and the index) and nothing is decoded.
 */
public final class FallbackTracer {
    private FallbackTracer() {
    }

    public static String mark(int index) {
        return "FallbackTracer_" + index;
    }
}
