package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource02" and the index) and nothing is decoded.
 */
public final class StringSource02 {
    private StringSource02() {
    }

    public static String decode(int index) {
        return "StringSource02_" + index;
    }
}
