package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource43" and the index) and nothing is decoded.
 */
public final class StringSource43 {
    private StringSource43() {
    }

    public static String decode(int index) {
        return "StringSource43_" + index;
    }
}
