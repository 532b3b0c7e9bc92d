package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource09" and the index) and nothing is decoded.
 */
public final class StringSource09 {
    private StringSource09() {
    }

    public static String decode(int index) {
        return "StringSource09_" + index;
    }
}
