package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource13" and the index) and nothing is decoded.
 */
public final class StringSource13 {
    private StringSource13() {
    }

    public static String decode(int index) {
        return "StringSource13_" + index;
    }
}
