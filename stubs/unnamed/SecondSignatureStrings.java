package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SecondSignatureStrings" and the index) and nothing is decoded.
 */
public final class SecondSignatureStrings {
    private SecondSignatureStrings() {
    }

    public static String get(int index) {
        return "SecondSignatureStrings_" + index;
    }
}
