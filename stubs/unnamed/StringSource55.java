package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource55" and the index) and nothing is decoded.
 */
public final class StringSource55 {
    private StringSource55() {
    }

    public static String decode(int index) {
        return "StringSource55_" + index;
    }
}
