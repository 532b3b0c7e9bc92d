package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource39" and the index) and nothing is decoded.
 */
public final class StringSource39 {
    private StringSource39() {
    }

    public static String decode(int index) {
        return "StringSource39_" + index;
    }
}
