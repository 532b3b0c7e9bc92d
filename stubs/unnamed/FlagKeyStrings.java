package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FlagKeyStrings" and the index) and nothing is decoded.
 */
public final class FlagKeyStrings {
    private FlagKeyStrings() {
    }

    public static String decode(int index) {
        return "FlagKeyStrings_" + index;
    }
}
