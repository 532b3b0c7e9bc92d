package unnamed;

/**
 * A stored on/off setting that DeferredValueTask kind 17 flips (Companion.set with the opposite of
 * its value); key from the field name, off by default.
 */
public final class DeepTrack {
    public static final Companion companion = new Companion();
    public static final DeepTrack toggleEntry = new DeepTrack("toggle_entry", false);

    public final PrefKeys<Boolean> setting;

    public DeepTrack(String key, boolean defaultValue) {
        this.setting = new PrefKeys<>(key, defaultValue);
    }

    public boolean getBoolean(boolean refresh) {
        return setting.getBoolean(refresh);
    }

    public static final class Companion {
        public static void set(Companion companion, DeepTrack entry, boolean value) {
            entry.setting.set(value);
        }
    }
}
