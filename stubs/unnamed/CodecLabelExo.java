package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CodecLabelExo" and the index) and nothing is decoded.
 */
public final class CodecLabelExo {
    private CodecLabelExo() {
    }

    public static String decode(int index) {
        return "CodecLabelExo_" + index;
    }
}
