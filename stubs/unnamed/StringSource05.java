package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource05" and the index) and nothing is decoded.
 */
public final class StringSource05 {
    private StringSource05() {
    }

    public static String decode(int index) {
        return "StringSource05_" + index;
    }
}
