package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("RemovalEvents" and the index) and nothing is decoded.
 */
public final class RemovalEvents {
    private RemovalEvents() {
    }

    public static String get(int index) {
        return "RemovalEvents_" + index;
    }
}
