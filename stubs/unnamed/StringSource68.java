package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource68" and the index) and nothing is decoded.
 */
public final class StringSource68 {
    private StringSource68() {
    }

    public static String decode(int index) {
        return "StringSource68_" + index;
    }
}
