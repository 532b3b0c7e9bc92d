package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable67" and the index) and nothing is decoded.
 */
public final class StringTable67 {
    private StringTable67() {
    }

    public static String decode(int index) {
        return "StringTable67_" + index;
    }

    public static String get(int index) {
        return "StringTable67_" + index;
    }
}
