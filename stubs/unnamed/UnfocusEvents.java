package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UnfocusEvents" and the index) and nothing is decoded.
 */
public final class UnfocusEvents {
    private UnfocusEvents() {
    }

    public static String get(int index) {
        return "UnfocusEvents_" + index;
    }
}
