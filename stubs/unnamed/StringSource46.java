package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource46" and the index) and nothing is decoded.
 */
public final class StringSource46 {
    private StringSource46() {
    }

    public static String decode(int index) {
        return "StringSource46_" + index;
    }
}
