package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraStrings" and the index) and nothing is decoded.
 */
public final class ExtraStrings {
    private ExtraStrings() {
    }

    public static String decode(int index) {
        return "ExtraStrings_" + index;
    }
}
