package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource31" and the index) and nothing is decoded.
 */
public final class StringSource31 {
    private StringSource31() {
    }

    public static String decode(int index) {
        return "StringSource31_" + index;
    }
}
