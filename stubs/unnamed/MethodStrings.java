package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("MethodStrings" and the index) and nothing is decoded.
 */
public final class MethodStrings {
    private MethodStrings() {
    }

    public static String decode(int index) {
        return "MethodStrings_" + index;
    }
}
