package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PresetStrings" and the index) and nothing is decoded.
 */
public final class PresetStrings {
    private PresetStrings() {
    }

    public static String decode(int index) {
        return "PresetStrings_" + index;
    }
}
