package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource33" and the index) and nothing is decoded.
 */
public final class StringSource33 {
    private StringSource33() {
    }

    public static String decode(int index) {
        return "StringSource33_" + index;
    }
}
