package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource56" and the index) and nothing is decoded.
 */
public final class StringSource56 {
    private StringSource56() {
    }

    public static String decode(int index) {
        return "StringSource56_" + index;
    }
}
