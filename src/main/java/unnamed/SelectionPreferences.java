package unnamed;

/**
 * The playback preferences a track selection's settings carry (FilterSettings.preferences); DEFAULT
 * is the one a fresh FilterSettings starts from. Nothing reads more of it than that.
 */
public final class SelectionPreferences {
    public static final SelectionPreferences DEFAULT = new SelectionPreferences();

    private SelectionPreferences() {
    }
}
