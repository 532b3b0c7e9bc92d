package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FieldNames" and the index) and nothing is decoded.
 */
public final class FieldNames {
    private FieldNames() {
    }

    public static String decode(int index) {
        return "FieldNames_" + index;
    }
}
