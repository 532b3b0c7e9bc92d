package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SegmentSeparatorText" and the index) and nothing is decoded.
 */
public final class SegmentSeparatorText {
    private SegmentSeparatorText() {
    }

    public static String decode(int index) {
        return "SegmentSeparatorText_" + index;
    }
}
