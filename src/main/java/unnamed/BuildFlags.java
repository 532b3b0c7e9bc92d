package unnamed;

import studio.daldefen.ottnavigator.AppGlobals;

public final class BuildFlags {

    public static KvLog kvLog;

    /**
     * Mutable at runtime, unlike the final flags below.
     */
    public static boolean runtimeEnabled = true;

    public static RuntimeState runtimeState;

    public static boolean sessionEnabled = true;

    public static String tag;

    /**
     * A store that takes the search over from the running main screen (MainActivity.handleIntent):
     * while it is set, a search query always opens a new SearchLauncher. This build sets none.
     */
    public static Object settingsStore;

    /** The provider's support address that the help menu mails to; this build sets none. */
    public static String savedText;

    public static final boolean debugEnabled = AppGlobals.mainFlag;
    public static final boolean hdrEnabled = true;
    /**
     * isPlayStore always equals isRelease, which is the inverse of AppGlobals.disabledFlag.
     */
    public static final boolean isRelease = !AppGlobals.disabledFlag;
    public static final boolean isPlayStore = isRelease;
    public static final ProviderLabelResolver logger = new ProviderLabelResolver(0);

    /**
     * Always returns true, because isLiveEnabled is a constant.
     */
    public static boolean isLiveEnabledFlag() {
        return isLiveEnabled;
    }

    public static final boolean isTvMode = true;
    public static final boolean isLiveEnabled = true;
    public static final boolean isLegacy = true;
    public static final boolean isDebugLog = true;
    public static final boolean isEpgEnabled = true;

    /** The build's feature bits; this build sets none. */
    public static int flags;
    /** The build's switches that the menus and screens read; this build sets none. */
    public static boolean enabled;
    public static boolean promptsEnabled;
    public static boolean supported;
    public static boolean secondaryEnabled;
    public static boolean featureEnabled;
    public static boolean tabletEnabled;
    /** The build's cache manager; this build sets none. */
    public static Object cacheManager;
    public static final boolean isTv = isTvMode;
}
