package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SourcePathText" and the index) and nothing is decoded.
 */
public final class SourcePathText {
    private SourcePathText() {
    }

    public static String decode(int index) {
        return "SourcePathText_" + index;
    }
}
