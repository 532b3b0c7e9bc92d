package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource07" and the index) and nothing is decoded.
 */
public final class StringSource07 {
    private StringSource07() {
    }

    public static String decode(int index) {
        return "StringSource07_" + index;
    }
}
