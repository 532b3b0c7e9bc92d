package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FocusEvents" and the index) and nothing is decoded.
 */
public final class FocusEvents {
    private FocusEvents() {
    }

    public static String get(int index) {
        return "FocusEvents_" + index;
    }
}
