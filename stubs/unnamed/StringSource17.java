package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource17" and the index) and nothing is decoded.
 */
public final class StringSource17 {
    private StringSource17() {
    }

    public static String decode(int index) {
        return "StringSource17_" + index;
    }
}
