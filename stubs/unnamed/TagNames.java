package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TagNames" and the index) and nothing is decoded.
 */
public final class TagNames {
    private TagNames() {
    }

    public static String decode(int index) {
        return "TagNames_" + index;
    }
}
