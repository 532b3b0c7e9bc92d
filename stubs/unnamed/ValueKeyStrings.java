package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ValueKeyStrings" and the index) and nothing is decoded.
 */
public final class ValueKeyStrings {
    private ValueKeyStrings() {
    }

    public static String decode(int index) {
        return "ValueKeyStrings_" + index;
    }
}
