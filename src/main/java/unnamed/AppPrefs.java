package unnamed;

/**
 * Preferences read once and then kept: cachedFlag is the recommendations switch
 * (PrefKeys.vodRecommendations) as VodRecommender first read it; null until then.
 */
public final class AppPrefs {
    public static volatile Boolean cachedFlag;

    // Settings that SettingsLookup reads; the code names no keys, so each is stored under its
    // field's name (snake case), with the plainest default.
    /** A mode number; SettingsLookup kind 7 shows its entry only in mode 3. */
    public static final ConfigKeys<Integer> modePref = new ConfigKeys<>("mode_pref", 0);
    /** A language code; blank or "en" shows SettingsLookup kind 13's entry. */
    public static final ConfigKeys<String> languagePref = new ConfigKeys<>("language_pref", "");
    /** The logo pack folder that SettingsLookup kind 17 hands to LogoPackTask mode 0 when its switch changes. */
    public static final ConfigKeys<String> folderPref = new ConfigKeys<>("folder_pref", "");

    private AppPrefs() {
    }
}
