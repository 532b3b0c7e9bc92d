package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable102" and the index) and nothing is decoded.
 */
public final class StringTable102 {
    private StringTable102() {
    }

    public static String get(int index) {
        return "StringTable102_" + index;
    }
}
