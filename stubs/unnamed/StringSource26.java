package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource26" and the index) and nothing is decoded.
 */
public final class StringSource26 {
    private StringSource26() {
    }

    public static String decode(int index) {
        return "StringSource26_" + index;
    }
}
