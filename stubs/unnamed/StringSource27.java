package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource27" and the index) and nothing is decoded.
 */
public final class StringSource27 {
    private StringSource27() {
    }

    public static String decode(int index) {
        return "StringSource27_" + index;
    }
}
