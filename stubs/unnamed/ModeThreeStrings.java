package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ModeThreeStrings" and the index) and nothing is decoded.
 */
public final class ModeThreeStrings {
    private ModeThreeStrings() {
    }

    public static String decode(int index) {
        return "ModeThreeStrings_" + index;
    }
}
