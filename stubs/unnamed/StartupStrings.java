package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StartupStrings" and the index) and nothing is decoded.
 */
public final class StartupStrings {
    private StartupStrings() {
    }

    public static String decode(int index) {
        return "StartupStrings_" + index;
    }
}
