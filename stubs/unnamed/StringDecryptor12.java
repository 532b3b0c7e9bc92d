package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecryptor12" and the index) and nothing is decoded.
 */
public final class StringDecryptor12 {
    private StringDecryptor12() {
    }

    public static String decodeSkip(int index) {
        return "StringDecryptor12_" + index;
    }
}
