package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PlaybackKeyStrings" and the index) and nothing is decoded.
 */
public final class PlaybackKeyStrings {
    private PlaybackKeyStrings() {
    }

    public static String decode(int index) {
        return "PlaybackKeyStrings_" + index;
    }
}
