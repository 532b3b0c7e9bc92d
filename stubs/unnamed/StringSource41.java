package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource41" and the index) and nothing is decoded.
 */
public final class StringSource41 {
    private StringSource41() {
    }

    public static String decode(int index) {
        return "StringSource41_" + index;
    }
}
