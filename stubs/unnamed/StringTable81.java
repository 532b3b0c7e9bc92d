package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable81" and the index) and nothing is decoded.
 */
public final class StringTable81 {
    private StringTable81() {
    }

    public static String get(int index) {
        return "StringTable81_" + index;
    }
}
