package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SuffixStringDecoder" and the index) and nothing is decoded.
 */
public final class SuffixStringDecoder {
    private SuffixStringDecoder() {
    }

    public static String decode(int index) {
        return "SuffixStringDecoder_" + index;
    }
}
