package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SchemeStrings" and the index) and nothing is decoded.
 */
public final class SchemeStrings {
    private SchemeStrings() {
    }

    public static String getString(int index) {
        return "SchemeStrings_" + index;
    }
}
