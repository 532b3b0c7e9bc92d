package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable104" and the index) and nothing is decoded.
 */
public final class StringTable104 {
    private StringTable104() {
    }

    public static String get(int index) {
        return "StringTable104_" + index;
    }
}
