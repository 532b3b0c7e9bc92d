package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource36" and the index) and nothing is decoded.
 */
public final class StringSource36 {
    private StringSource36() {
    }

    public static String decode(int index) {
        return "StringSource36_" + index;
    }
}
