package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource32" and the index) and nothing is decoded.
 */
public final class StringSource32 {
    private StringSource32() {
    }

    public static String decode(int index) {
        return "StringSource32_" + index;
    }
}
