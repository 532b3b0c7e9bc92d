package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable82" and the index) and nothing is decoded.
 */
public final class StringTable82 {
    private StringTable82() {
    }

    public static String get(int index) {
        return "StringTable82_" + index;
    }
}
