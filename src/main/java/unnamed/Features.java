package unnamed;

/**
 * Switchable behaviours of the channel list and the provider refresh, each kept as a stored
 * on/off setting with the default that applies while it is unset.
 */
public final class Features {
    /** the favourites category merges favourites of all providers (off: only those available) */
    public static final Feature favoritesAll = new Feature("feature_favorites_all", false);
    /** playlist groups named "Group|Title" are split into a group and a category */
    public static final Feature splitCategories = new Feature("feature_split_categories", false);
    /** background refreshes pause while the app is inactive */
    public static final Feature pauseWhenInactive = new Feature("feature_pause_when_inactive", false);
    /** background refreshes wait for a stable network */
    public static final Feature requireNetworkCheck = new Feature("feature_require_network_check", true);

    private Features() {
    }

    public static final class Feature {
        public final Prefs.Setting<Boolean> setting;

        public Feature(String key, boolean defaultValue) {
            this.setting = new Prefs.Setting<>(key, defaultValue);
        }

        public boolean isOn() {
            return setting.getBoolean(false);
        }

        public boolean isEnabled() {
            return isOn();
        }
    }
}
