package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource65" and the index) and nothing is decoded.
 */
public final class StringSource65 {
    private StringSource65() {
    }

    public static String decode(int index) {
        return "StringSource65_" + index;
    }
}
