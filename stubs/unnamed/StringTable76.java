package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable76" and the index) and nothing is decoded.
 */
public final class StringTable76 {
    private StringTable76() {
    }

    public static String get(int index) {
        return "StringTable76_" + index;
    }
}
