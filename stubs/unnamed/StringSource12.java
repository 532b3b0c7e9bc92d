package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource12" and the index) and nothing is decoded.
 */
public final class StringSource12 {
    private StringSource12() {
    }

    public static String decode(int index) {
        return "StringSource12_" + index;
    }
}
