package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AlternateModeStrings" and the index) and nothing is decoded.
 */
public final class AlternateModeStrings {
    private AlternateModeStrings() {
    }

    public static String decode(int index) {
        return "AlternateModeStrings_" + index;
    }
}
