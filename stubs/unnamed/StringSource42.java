package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource42" and the index) and nothing is decoded.
 */
public final class StringSource42 {
    private StringSource42() {
    }

    public static String decode(int index) {
        return "StringSource42_" + index;
    }
}
