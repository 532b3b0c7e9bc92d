package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ModeArgStrings" and the index) and nothing is decoded.
 */
public final class ModeArgStrings {
    private ModeArgStrings() {
    }

    public static String decode(int index) {
        return "ModeArgStrings_" + index;
    }
}
