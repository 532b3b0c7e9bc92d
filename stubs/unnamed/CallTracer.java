package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CallTracer" and the index) and nothing is decoded.
 */
public final class CallTracer {
    private CallTracer() {
    }

    public static String mark(int index) {
        return "CallTracer_" + index;
    }
}
