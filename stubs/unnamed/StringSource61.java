package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource61" and the index) and nothing is decoded.
 */
public final class StringSource61 {
    private StringSource61() {
    }

    public static String decode(int index) {
        return "StringSource61_" + index;
    }
}
