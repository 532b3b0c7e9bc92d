package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource10" and the index) and nothing is decoded.
 */
public final class StringSource10 {
    private StringSource10() {
    }

    public static String decode(int index) {
        return "StringSource10_" + index;
    }
}
