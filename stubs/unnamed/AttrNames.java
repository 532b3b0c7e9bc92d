package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AttrNames" and the index) and nothing is decoded.
 */
public final class AttrNames {
    private AttrNames() {
    }

    public static String decode(int index) {
        return "AttrNames_" + index;
    }

    public static String get(int index) {
        return "AttrNames_" + index;
    }
}
