package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource40" and the index) and nothing is decoded.
 */
public final class StringSource40 {
    private StringSource40() {
    }

    public static String decode(int index) {
        return "StringSource40_" + index;
    }
}
