package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PlaylistPathStrings" and the index) and nothing is decoded.
 */
public final class PlaylistPathStrings {
    private PlaylistPathStrings() {
    }

    public static String decode(int index) {
        return "PlaylistPathStrings_" + index;
    }

    public static String get(int index) {
        return "PlaylistPathStrings_" + index;
    }
}
