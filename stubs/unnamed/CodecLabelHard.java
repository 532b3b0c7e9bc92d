package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CodecLabelHard" and the index) and nothing is decoded.
 */
public final class CodecLabelHard {
    private CodecLabelHard() {
    }

    public static String decode(int index) {
        return "CodecLabelHard_" + index;
    }
}
