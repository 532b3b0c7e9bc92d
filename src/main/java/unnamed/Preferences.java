package unnamed;

/** Settings under the names StreamCatalogProvider reads them by. */
public final class Preferences {
    /** Whether the extra channels are loaded too: the setting Prefs keeps as includeExtraChannels. */
    public static final Prefs.Setting<Boolean> EXTRA_CHANNELS = Prefs.includeExtraChannels;
}
