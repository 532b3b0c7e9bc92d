package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FirstSignatureAltStrings" and the index) and nothing is decoded.
 */
public final class FirstSignatureAltStrings {
    private FirstSignatureAltStrings() {
    }

    public static String get(int index) {
        return "FirstSignatureAltStrings_" + index;
    }
}
