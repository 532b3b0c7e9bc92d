package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource20" and the index) and nothing is decoded.
 */
public final class StringSource20 {
    private StringSource20() {
    }

    public static String decode(int index) {
        return "StringSource20_" + index;
    }
}
