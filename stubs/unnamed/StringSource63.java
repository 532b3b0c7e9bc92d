package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource63" and the index) and nothing is decoded.
 */
public final class StringSource63 {
    private StringSource63() {
    }

    public static String decode(int index) {
        return "StringSource63_" + index;
    }
}
