package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PlaylistSuffixStrings" and the index) and nothing is decoded.
 */
public final class PlaylistSuffixStrings {
    private PlaylistSuffixStrings() {
    }

    public static String get(int index) {
        return "PlaylistSuffixStrings_" + index;
    }
}
