package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraParamStrings" and the index) and nothing is decoded.
 */
public final class ExtraParamStrings {
    private ExtraParamStrings() {
    }

    public static String decode(int index) {
        return "ExtraParamStrings_" + index;
    }
}
