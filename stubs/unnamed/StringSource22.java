package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource22" and the index) and nothing is decoded.
 */
public final class StringSource22 {
    private StringSource22() {
    }

    public static String decode(int index) {
        return "StringSource22_" + index;
    }
}
