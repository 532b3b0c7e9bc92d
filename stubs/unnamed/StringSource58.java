package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource58" and the index) and nothing is decoded.
 */
public final class StringSource58 {
    private StringSource58() {
    }

    public static String decode(int index) {
        return "StringSource58_" + index;
    }
}
