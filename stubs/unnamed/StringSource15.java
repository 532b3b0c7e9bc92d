package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource15" and the index) and nothing is decoded.
 */
public final class StringSource15 {
    private StringSource15() {
    }

    public static String decode(int index) {
        return "StringSource15_" + index;
    }
}
