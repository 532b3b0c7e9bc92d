/*
 * Holds three stores created when the holder is constructed: a new ExperimentIdList, a new xp6,
 * and the FeatureFlags taken from FlagRegistry.INSTANCE.settings. INSTANCE, instance and d name
 * the same object, created at class load, and flags, flagStore and defaultStore all hold
 * FlagRegistry.INSTANCE.flags.
 */
package unnamed;

public final class StoreHolder {

    public static final StoreHolder INSTANCE = new StoreHolder();
    public static final StoreHolder instance = INSTANCE, d = INSTANCE;
    public final ExperimentIdList primaryStore;
    public final xp6 secondaryStore;
    public final FeatureFlags tertiaryStore;
    public final FlagRegistry.Flags flags = FlagRegistry.INSTANCE.flags, flagStore = flags, defaultStore = flags;

    public StoreHolder() {
        ExperimentIdList properties = new ExperimentIdList();
        xp6 secondary = new xp6();
        FeatureFlags tertiary = FlagRegistry.INSTANCE.settings;
        primaryStore = properties;
        secondaryStore = secondary;
        tertiaryStore = tertiary;
    }
}
