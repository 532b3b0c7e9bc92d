package unnamed;

/**
 * Shared visibility tests: COMMON is the one SettingsDefaults3 hands its Prefs.VALUE_OPTION entry.
 * It captures nothing and nothing in the tree tells what it tests, so it takes the plainest
 * reading: the entry shows.
 */
public final class SettingHandlers {
    public static final SettingHandler COMMON = context -> Boolean.TRUE;

    private SettingHandlers() {
    }
}
