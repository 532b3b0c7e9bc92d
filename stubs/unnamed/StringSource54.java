package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource54" and the index) and nothing is decoded.
 */
public final class StringSource54 {
    private StringSource54() {
    }

    public static String decode(int index) {
        return "StringSource54_" + index;
    }
}
