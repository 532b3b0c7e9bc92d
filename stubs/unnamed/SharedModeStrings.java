package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SharedModeStrings" and the index) and nothing is decoded.
 */
public final class SharedModeStrings {
    private SharedModeStrings() {
    }

    public static String decode(int index) {
        return "SharedModeStrings_" + index;
    }
}
