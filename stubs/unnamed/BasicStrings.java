package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("BasicStrings" and the index) and nothing is decoded.
 */
public final class BasicStrings {
    private BasicStrings() {
    }

    public static String get(int index) {
        return "BasicStrings_" + index;
    }
}
