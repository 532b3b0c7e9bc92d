package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraKeyStrings" and the index) and nothing is decoded.
 */
public final class ExtraKeyStrings {
    private ExtraKeyStrings() {
    }

    public static String decode(int index) {
        return "ExtraKeyStrings_" + index;
    }
}
