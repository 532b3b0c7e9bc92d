package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource19" and the index) and nothing is decoded.
 */
public final class StringSource19 {
    private StringSource19() {
    }

    public static String decode(int index) {
        return "StringSource19_" + index;
    }
}
