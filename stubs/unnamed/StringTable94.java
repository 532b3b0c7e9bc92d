package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable94" and the index) and nothing is decoded.
 */
public final class StringTable94 {
    private StringTable94() {
    }

    public static String get(int index) {
        return "StringTable94_" + index;
    }
}
