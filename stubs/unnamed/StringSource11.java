package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource11" and the index) and nothing is decoded.
 */
public final class StringSource11 {
    private StringSource11() {
    }

    public static String decode(int index) {
        return "StringSource11_" + index;
    }
}
