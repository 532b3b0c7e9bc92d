package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PresetValues" and the index) and nothing is decoded.
 */
public final class PresetValues {
    private PresetValues() {
    }

    public static String create(int index) {
        return "PresetValues_" + index;
    }
}
