package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TextDecoder" and the index) and nothing is decoded.
 */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(int index) {
        return "TextDecoder_" + index;
    }
}
