package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource64" and the index) and nothing is decoded.
 */
public final class StringSource64 {
    private StringSource64() {
    }

    public static String decode(int index) {
        return "StringSource64_" + index;
    }
}
