package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FieldKeyStrings" and the index) and nothing is decoded.
 */
public final class FieldKeyStrings {
    private FieldKeyStrings() {
    }

    public static String decode(int index) {
        return "FieldKeyStrings_" + index;
    }
}
