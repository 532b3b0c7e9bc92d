package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FirstSignatureStrings" and the index) and nothing is decoded.
 */
public final class FirstSignatureStrings {
    private FirstSignatureStrings() {
    }

    public static String get(int index) {
        return "FirstSignatureStrings_" + index;
    }
}
