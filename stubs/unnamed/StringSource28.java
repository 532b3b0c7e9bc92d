package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource28" and the index) and nothing is decoded.
 */
public final class StringSource28 {
    private StringSource28() {
    }

    public static String decode(int index) {
        return "StringSource28_" + index;
    }
}
