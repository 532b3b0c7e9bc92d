package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("MaskSeparatorStrings" and the index) and nothing is decoded.
 */
public final class MaskSeparatorStrings {
    private MaskSeparatorStrings() {
    }

    public static String decode(int index) {
        return "MaskSeparatorStrings_" + index;
    }
}
