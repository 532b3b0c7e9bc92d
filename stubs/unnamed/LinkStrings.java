package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LinkStrings" and the index) and nothing is decoded.
 */
public final class LinkStrings {
    private LinkStrings() {
    }

    public static String decode(int index) {
        return "LinkStrings_" + index;
    }
}
