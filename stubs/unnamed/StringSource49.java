package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource49" and the index) and nothing is decoded.
 */
public final class StringSource49 {
    private StringSource49() {
    }

    public static String decode(int index) {
        return "StringSource49_" + index;
    }
}
