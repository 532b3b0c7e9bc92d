package unnamed;

/**
 * Activity extension state that SettingsOption kind 20 reads: the shared {@link #settings} holder
 * and its {@code enabled} flag. Shape only: nothing in the tree sets the flag, so it stays off.
 */
public final class ActivityExtensionsKt {
    public static final Settings settings = new Settings();

    private ActivityExtensionsKt() {
    }

    /** A holder of one on/off flag. */
    public static final class Settings {
        public volatile boolean enabled;
    }
}
