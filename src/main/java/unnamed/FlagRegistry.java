package unnamed;

import java.util.ArrayList;

/**
 * The ad flags' one registry: every declared flag adds itself to {@code flags.all}, and a flag's
 * current value is read through it from the settings (the stored preferences, the flag bundle or
 * the server's JSON), or the flag's default while those are not loaded. Its callers reach the same
 * reader under several names (values, flags, flagReader, store).
 */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public static final FlagRegistry instance = INSTANCE;

    /** Keyed as FlagKeys keys its flags: "gads:" and the field's name in lower case words. */
    public static final BooleanFlagDefinition responseInfoFlag = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:response_info_flag");

    public final FeatureFlags settings = new FeatureFlags();
    public final Flags flags = new Flags(settings);
    public final Flags values = flags;
    public final Flags flagReader = flags;
    public final Flags store = flags;

    /** The declared flags, the experiment id flags, and the reader of their values. */
    public static final class Flags {
        public final ArrayList<FlagDefinition> all = new ArrayList<>();
        public final ArrayList<FlagDefinition> experimentIds = new ArrayList<>();
        private final FeatureFlags settings;

        Flags(FeatureFlags settings) {
            this.settings = settings;
        }

        public final Object get(FlagDefinition flag) {
            return settings.getFlag(flag);
        }

        public final Object read(FlagDefinition flag) {
            return settings.getFlag(flag);
        }

        public final Object getValue(FlagDefinition flag) {
            return settings.getFlag(flag);
        }

        public final Object a(FlagDefinition flag) {
            return settings.getFlag(flag);
        }
    }
}
