package unnamed;

/**
 * An integer setting kept in a PrefKeys entry (keys are the field names in snake case; defaults
 * are 0, the tree gives none). Companion.update stores a value given as text.
 */
public final class Setting {
    /** The refresh interval in minutes (SwitchingSupplier kind 3). */
    public static final Setting UPDATE_INTERVAL = new Setting("update_interval", 0);
    /** The offset mode, 0 or -1 (SwitchingSupplier kind 13 switches between them). */
    public static final Setting OFFSET_MODE = new Setting("offset_mode", 0);
    public static final Companion companion = new Companion();

    public final PrefKeys<Integer> pref;

    public Setting(String key, Integer defaultValue) {
        this.pref = new PrefKeys<>(key, defaultValue);
    }

    public final Integer getValue(boolean refresh) {
        return pref.getValue(refresh);
    }

    public static final class Companion {
        public static void update(Companion companion, Setting setting, String value) {
            setting.pref.set(Integer.valueOf(value));
        }
    }
}
