package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable100" and the index) and nothing is decoded.
 */
public final class StringTable100 {
    private StringTable100() {
    }

    public static String get(int index) {
        return "StringTable100_" + index;
    }
}
