package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EncodedValues" and the index) and nothing is decoded.
 */
public final class EncodedValues {
    private EncodedValues() {
    }

    public static String get(int index) {
        return "EncodedValues_" + index;
    }
}
