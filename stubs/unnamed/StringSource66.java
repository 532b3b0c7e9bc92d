package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource66" and the index) and nothing is decoded.
 */
public final class StringSource66 {
    private StringSource66() {
    }

    public static String decode(int index) {
        return "StringSource66_" + index;
    }
}
