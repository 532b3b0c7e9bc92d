package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource35" and the index) and nothing is decoded.
 */
public final class StringSource35 {
    private StringSource35() {
    }

    public static String decode(int index) {
        return "StringSource35_" + index;
    }
}
