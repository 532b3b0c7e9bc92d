package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource03" and the index) and nothing is decoded.
 */
public final class StringSource03 {
    private StringSource03() {
    }

    public static String decode(int index) {
        return "StringSource03_" + index;
    }
}
