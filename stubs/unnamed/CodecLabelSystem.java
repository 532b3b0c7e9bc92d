package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CodecLabelSystem" and the index) and nothing is decoded.
 */
public final class CodecLabelSystem {
    private CodecLabelSystem() {
    }

    public static String decode(int index) {
        return "CodecLabelSystem_" + index;
    }
}
