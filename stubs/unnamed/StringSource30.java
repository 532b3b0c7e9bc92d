package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource30" and the index) and nothing is decoded.
 */
public final class StringSource30 {
    private StringSource30() {
    }

    public static String decode(int index) {
        return "StringSource30_" + index;
    }
}
