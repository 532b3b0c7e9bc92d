package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource18" and the index) and nothing is decoded.
 */
public final class StringSource18 {
    private StringSource18() {
    }

    public static String decode(int index) {
        return "StringSource18_" + index;
    }
}
