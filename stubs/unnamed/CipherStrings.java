package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CipherStrings" and the index) and nothing is decoded.
 */
public final class CipherStrings {
    private CipherStrings() {
    }

    public static String decode(int index) {
        return "CipherStrings_" + index;
    }
}
