package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ProfileKeyStrings" and the index) and nothing is decoded.
 */
public final class ProfileKeyStrings {
    private ProfileKeyStrings() {
    }

    public static String decode(int index) {
        return "ProfileKeyStrings_" + index;
    }
}
