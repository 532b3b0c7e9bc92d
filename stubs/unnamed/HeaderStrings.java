package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("HeaderStrings" and the index) and nothing is decoded.
 */
public final class HeaderStrings {
    private HeaderStrings() {
    }

    public static String get(int index) {
        return "HeaderStrings_" + index;
    }
}
