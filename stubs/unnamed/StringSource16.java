package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource16" and the index) and nothing is decoded.
 */
public final class StringSource16 {
    private StringSource16() {
    }

    public static String decode(int index) {
        return "StringSource16_" + index;
    }
}
