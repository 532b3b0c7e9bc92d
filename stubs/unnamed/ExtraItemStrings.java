package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraItemStrings" and the index) and nothing is decoded.
 */
public final class ExtraItemStrings {
    private ExtraItemStrings() {
    }

    public static String get(int index) {
        return "ExtraItemStrings_" + index;
    }
}
