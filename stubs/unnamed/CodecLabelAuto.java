package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CodecLabelAuto" and the index) and nothing is decoded.
 */
public final class CodecLabelAuto {
    private CodecLabelAuto() {
    }

    public static String decode(int index) {
        return "CodecLabelAuto_" + index;
    }

    public static String label(int index) {
        return "CodecLabelAuto_" + index;
    }
}
