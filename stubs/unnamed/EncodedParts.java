package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EncodedParts" and the index) and nothing is decoded.
 */
public final class EncodedParts {
    private EncodedParts() {
    }

    public static String get(int index) {
        return "EncodedParts_" + index;
    }
}
