package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("NameKeyStrings" and the index) and nothing is decoded.
 */
public final class NameKeyStrings {
    private NameKeyStrings() {
    }

    public static String decode(int index) {
        return "NameKeyStrings_" + index;
    }
}
