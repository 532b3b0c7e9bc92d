package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecryptor11" and the index) and nothing is decoded.
 */
public final class StringDecryptor11 {
    private StringDecryptor11() {
    }

    public static String decodeSkip(int index) {
        return "StringDecryptor11_" + index;
    }
}
