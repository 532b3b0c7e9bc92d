package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource01" and the index) and nothing is decoded.
 */
public final class StringSource01 {
    private StringSource01() {
    }

    public static String decode(int index) {
        return "StringSource01_" + index;
    }
}
