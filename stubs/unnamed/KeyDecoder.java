package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("KeyDecoder" and the index) and nothing is decoded.
 */
public final class KeyDecoder {
    private KeyDecoder() {
    }

    public static String decode(int index) {
        return "KeyDecoder_" + index;
    }

    public static String decodeKey(int index) {
        return "KeyDecoder_" + index;
    }
}
