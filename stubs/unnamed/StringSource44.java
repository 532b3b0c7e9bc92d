package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource44" and the index) and nothing is decoded.
 */
public final class StringSource44 {
    private StringSource44() {
    }

    public static String decode(int index) {
        return "StringSource44_" + index;
    }
}
