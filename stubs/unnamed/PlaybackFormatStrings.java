package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PlaybackFormatStrings" and the index) and nothing is decoded.
 */
public final class PlaybackFormatStrings {
    private PlaybackFormatStrings() {
    }

    public static String decode(int index) {
        return "PlaybackFormatStrings_" + index;
    }
}
