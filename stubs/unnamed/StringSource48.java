package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource48" and the index) and nothing is decoded.
 */
public final class StringSource48 {
    private StringSource48() {
    }

    public static String decode(int index) {
        return "StringSource48_" + index;
    }
}
