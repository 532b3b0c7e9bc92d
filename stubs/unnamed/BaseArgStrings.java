package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("BaseArgStrings" and the index) and nothing is decoded.
 */
public final class BaseArgStrings {
    private BaseArgStrings() {
    }

    public static String decode(int index) {
        return "BaseArgStrings_" + index;
    }
}
