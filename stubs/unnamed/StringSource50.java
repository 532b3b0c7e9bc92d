package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource50" and the index) and nothing is decoded.
 */
public final class StringSource50 {
    private StringSource50() {
    }

    public static String decode(int index) {
        return "StringSource50_" + index;
    }
}
