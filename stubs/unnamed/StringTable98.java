package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable98" and the index) and nothing is decoded.
 */
public final class StringTable98 {
    private StringTable98() {
    }

    public static String get(int index) {
        return "StringTable98_" + index;
    }
}
