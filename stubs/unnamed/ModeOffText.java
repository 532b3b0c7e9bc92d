package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ModeOffText" and the index) and nothing is decoded.
 */
public final class ModeOffText {
    private ModeOffText() {
    }

    public static String decode(int index) {
        return "ModeOffText_" + index;
    }
}
