package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ProfileSuffixStrings" and the index) and nothing is decoded.
 */
public final class ProfileSuffixStrings {
    private ProfileSuffixStrings() {
    }

    public static String decode(int index) {
        return "ProfileSuffixStrings_" + index;
    }
}
