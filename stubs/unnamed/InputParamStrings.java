package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("InputParamStrings" and the index) and nothing is decoded.
 */
public final class InputParamStrings {
    private InputParamStrings() {
    }

    public static String decode(int index) {
        return "InputParamStrings_" + index;
    }
}
