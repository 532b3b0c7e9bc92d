package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource14" and the index) and nothing is decoded.
 */
public final class StringSource14 {
    private StringSource14() {
    }

    public static String decode(int index) {
        return "StringSource14_" + index;
    }
}
