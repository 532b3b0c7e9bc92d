package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource23" and the index) and nothing is decoded.
 */
public final class StringSource23 {
    private StringSource23() {
    }

    public static String decode(int index) {
        return "StringSource23_" + index;
    }
}
