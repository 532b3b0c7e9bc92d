package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PrimaryModeStrings" and the index) and nothing is decoded.
 */
public final class PrimaryModeStrings {
    private PrimaryModeStrings() {
    }

    public static String decode(int index) {
        return "PrimaryModeStrings_" + index;
    }
}
