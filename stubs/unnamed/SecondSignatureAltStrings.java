package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SecondSignatureAltStrings" and the index) and nothing is decoded.
 */
public final class SecondSignatureAltStrings {
    private SecondSignatureAltStrings() {
    }

    public static String get(int index) {
        return "SecondSignatureAltStrings_" + index;
    }
}
