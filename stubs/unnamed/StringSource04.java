package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource04" and the index) and nothing is decoded.
 */
public final class StringSource04 {
    private StringSource04() {
    }

    public static String decode(int index) {
        return "StringSource04_" + index;
    }
}
