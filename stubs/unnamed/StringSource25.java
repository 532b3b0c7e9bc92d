package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource25" and the index) and nothing is decoded.
 */
public final class StringSource25 {
    private StringSource25() {
    }

    public static String decode(int index) {
        return "StringSource25_" + index;
    }
}
