package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ParamKeyStrings" and the index) and nothing is decoded.
 */
public final class ParamKeyStrings {
    private ParamKeyStrings() {
    }

    public static String decode(int index) {
        return "ParamKeyStrings_" + index;
    }
}
