package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ParamValueStrings" and the index) and nothing is decoded.
 */
public final class ParamValueStrings {
    private ParamValueStrings() {
    }

    public static String decode(int index) {
        return "ParamValueStrings_" + index;
    }
}
