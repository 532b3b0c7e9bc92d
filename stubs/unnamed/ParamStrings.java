package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ParamStrings" and the index) and nothing is decoded.
 */
public final class ParamStrings {
    private ParamStrings() {
    }

    public static String decode(int index) {
        return "ParamStrings_" + index;
    }

    public static String get(int index) {
        return "ParamStrings_" + index;
    }
}
