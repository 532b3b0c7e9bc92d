package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource21" and the index) and nothing is decoded.
 */
public final class StringSource21 {
    private StringSource21() {
    }

    public static String decode(int index) {
        return "StringSource21_" + index;
    }
}
