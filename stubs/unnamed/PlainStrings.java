package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PlainStrings" and the index) and nothing is decoded.
 */
public final class PlainStrings {
    private PlainStrings() {
    }

    public static String decode(int index) {
        return "PlainStrings_" + index;
    }
}
