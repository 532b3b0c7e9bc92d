package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource24" and the index) and nothing is decoded.
 */
public final class StringSource24 {
    private StringSource24() {
    }

    public static String decode(int index) {
        return "StringSource24_" + index;
    }
}
