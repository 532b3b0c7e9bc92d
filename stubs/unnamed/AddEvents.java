package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AddEvents" and the index) and nothing is decoded.
 */
public final class AddEvents {
    private AddEvents() {
    }

    public static String get(int index) {
        return "AddEvents_" + index;
    }
}
