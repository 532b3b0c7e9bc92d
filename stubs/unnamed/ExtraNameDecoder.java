package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraNameDecoder" and the index) and nothing is decoded.
 */
public final class ExtraNameDecoder {
    private ExtraNameDecoder() {
    }

    public static String decode(int index) {
        return "ExtraNameDecoder_" + index;
    }
}
