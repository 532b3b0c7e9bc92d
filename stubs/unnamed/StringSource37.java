package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource37" and the index) and nothing is decoded.
 */
public final class StringSource37 {
    private StringSource37() {
    }

    public static String decode(int index) {
        return "StringSource37_" + index;
    }
}
