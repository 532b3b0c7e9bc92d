package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource34" and the index) and nothing is decoded.
 */
public final class StringSource34 {
    private StringSource34() {
    }

    public static String decode(int index) {
        return "StringSource34_" + index;
    }
}
