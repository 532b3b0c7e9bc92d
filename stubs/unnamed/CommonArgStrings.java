package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CommonArgStrings" and the index) and nothing is decoded.
 */
public final class CommonArgStrings {
    private CommonArgStrings() {
    }

    public static String decode(int index) {
        return "CommonArgStrings_" + index;
    }
}
