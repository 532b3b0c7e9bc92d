package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource51" and the index) and nothing is decoded.
 */
public final class StringSource51 {
    private StringSource51() {
    }

    public static String decode(int index) {
        return "StringSource51_" + index;
    }
}
