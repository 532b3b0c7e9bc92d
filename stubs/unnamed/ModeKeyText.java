package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ModeKeyText" and the index) and nothing is decoded.
 */
public final class ModeKeyText {
    private ModeKeyText() {
    }

    public static String decode(int index) {
        return "ModeKeyText_" + index;
    }
}
