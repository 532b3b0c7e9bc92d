package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource08" and the index) and nothing is decoded.
 */
public final class StringSource08 {
    private StringSource08() {
    }

    public static String decode(int index) {
        return "StringSource08_" + index;
    }
}
