package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraAttrNames" and the index) and nothing is decoded.
 */
public final class ExtraAttrNames {
    private ExtraAttrNames() {
    }

    public static String get(int index) {
        return "ExtraAttrNames_" + index;
    }
}
