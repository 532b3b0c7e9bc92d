package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraArgStrings" and the index) and nothing is decoded.
 */
public final class ExtraArgStrings {
    private ExtraArgStrings() {
    }

    public static String decode(int index) {
        return "ExtraArgStrings_" + index;
    }
}
