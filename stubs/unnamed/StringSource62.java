package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource62" and the index) and nothing is decoded.
 */
public final class StringSource62 {
    private StringSource62() {
    }

    public static String decode(int index) {
        return "StringSource62_" + index;
    }
}
