package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource69" and the index) and nothing is decoded.
 */
public final class StringSource69 {
    private StringSource69() {
    }

    public static String decode(int index) {
        return "StringSource69_" + index;
    }
}
