package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("IgnoredKeyStrings" and the index) and nothing is decoded.
 */
public final class IgnoredKeyStrings {
    private IgnoredKeyStrings() {
    }

    public static String decode(int index) {
        return "IgnoredKeyStrings_" + index;
    }
}
