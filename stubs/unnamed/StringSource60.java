package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource60" and the index) and nothing is decoded.
 */
public final class StringSource60 {
    private StringSource60() {
    }

    public static String decode(int index) {
        return "StringSource60_" + index;
    }
}
