package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LineKeyStrings" and the index) and nothing is decoded.
 */
public final class LineKeyStrings {
    private LineKeyStrings() {
    }

    public static String decode(int index) {
        return "LineKeyStrings_" + index;
    }

    public static String lookup(int index) {
        return "LineKeyStrings_" + index;
    }
}
