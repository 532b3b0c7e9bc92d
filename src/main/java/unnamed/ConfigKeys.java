package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * More of the app's settings (channel list cleaning, refresh, guide, accounts, browser state),
 * stored like every PrefKeys setting; the no-argument accessors read the store again.
 */
public class ConfigKeys<T> extends PrefKeys<T> {
    // channel list loading
    /** the loaded channel lists are cached and shown at the next start before the reload */
    public static final ConfigKeys<Boolean> cacheChannels = new ConfigKeys<>("cache_channels", true);
    /** channels whose names end in the hidden ending are left out */
    public static final ConfigKeys<Boolean> hideByEnding = new ConfigKeys<>("hide_by_ending", false);
    /** channels whose names match the blocked names are left out */
    public static final ConfigKeys<Boolean> hideMatching = new ConfigKeys<>("hide_matching", false);
    public static final ConfigKeys<Boolean> hideExpiredChannels = new ConfigKeys<>("hide_expired_channels", false);
    /** quality variants of one channel (HD, FHD...) are listed once */
    public static final ConfigKeys<Boolean> dedupeQualityVariants = new ConfigKeys<>("dedupe_quality_variants", false);
    /** words whose channels are left out, "," separated */
    public static final ConfigKeys<String> excludeWords = new ConfigKeys<>("exclude_words", "");
    /** words cut from channel names, "," separated */
    public static final ConfigKeys<String> stripWords = new ConfigKeys<>("strip_words", "");
    public static final ConfigKeys<Boolean> cleanChannelNames = new ConfigKeys<>("clean_channel_names", false);
    /** Player menu keys whose ids are stored while selected (the inverted keys), comma-joined (TaskRunner2 kind 3). */
    public static final Labels invertedList = new Labels("inverted_list", false, null, false, null, false, null, 0);
    /** Player menu keys whose ids are stored while not selected, comma-joined (TaskRunner2 kind 3). */
    public static final Labels regularList = new Labels("regular_list", false, null, false, null, false, null, 0);
    /** minutes between playlist reloads, as the menu stores them */
    public static final ConfigKeys<String> refreshInterval = new ConfigKeys<>("playlist_refresh_interval", "20");
    /** the reload intervals (minutes) that the menu offers */
    public static final Set<Integer> presetIntervals = new LinkedHashSet<>(Arrays.asList(
            1, 2, 5, 10, 15, 20, 30, 40, 50, 60, 80, 100, 120, 150, 180, 240, 300, 360, 420, 480, 540, 600, 660, 720));
    /** the screen the app opens on; blank or "radio" don't restore the last channel */
    public static final ConfigKeys<String> startScreen = new ConfigKeys<>("start_screen", "");
    /** the provider last opened */
    public static final ConfigKeys<Integer> activeProvider = new ConfigKeys<>("active_provider", 0);

    // guide, search, browser
    public static final ConfigKeys<Boolean> guide = new ConfigKeys<>("guide", true);
    /** search looks into the descriptions too */
    public static final ConfigKeys<Boolean> deepSearch = new ConfigKeys<>("deep_search", false);
    /** the items opened last, one a line */
    public static final ConfigKeys<String> recentList = new ConfigKeys<>("recent_list", "", false);
    /** the sort of the folder browser */
    public static final ConfigKeys<String> folderSort = new ConfigKeys<>("folder_sort", "");
    public static final ConfigKeys<String> selectedItem = new ConfigKeys<>("selected_item", "", false);
    public static final ConfigKeys<String> layoutMode = new ConfigKeys<>("layout", "");
    public static final ConfigKeys<Integer> MODE = new ConfigKeys<>("mode", 0);
    public static final ConfigKeys<Boolean> maskPinCode = new ConfigKeys<>("mask_pin_code", true);
    public static final ConfigKeys<String> wallpaperUrl = new ConfigKeys<>("wallpaper_url", "");
    /** the legacy TV profile is forced (DeviceProfileProvider.isForcedTv, through LazyValueSupplier 2) */
    public static final ConfigKeys<Boolean> optionT0 = new ConfigKeys<>("option_t0", false);
    /**
     * Two choices of the main screen that its reset entry (SwitchFunction5 2) clears before the
     * screen is redrawn: a position (-1: none) and a key (none). The tree names no key for them: the
     * key is the field's name; the defaults are the values the reset writes.
     */
    public static final ConfigKeys<Integer> optionBigK = new ConfigKeys<>("option_big_k", -1);
    public static final ConfigKeys<String> optionBigL = new ConfigKeys<>("option_big_l", null);

    // accounts and state
    public static final ConfigKeys<String> openSubtitlesUsername = new ConfigKeys<>("opensubtitles_username", "");
    public static final ConfigKeys<String> openSubtitlesPassword = new ConfigKeys<>("opensubtitles_password", "", false);
    /** seconds (epoch) of the last check */
    public static final ConfigKeys<Integer> lastCheckTime = new ConfigKeys<>("last_check_time", 0, false);
    /** the prompts already seen, "," separated */
    public static final ConfigKeys<String> seenPrompts = new ConfigKeys<>("seen_prompts", "", false);
    public static final ConfigKeys<Boolean> promptsDismissed = new ConfigKeys<>("prompts_dismissed", false, false);

    public ConfigKeys(String key, T defaultValue) {
        super(key, defaultValue);
    }

    public ConfigKeys(String key, T defaultValue, boolean exportable) {
        super(key, defaultValue, exportable);
    }

    /** The value as an int (a number setting). */
    public int getIntValue() {
        return ((Number) get()).intValue();
    }

    /** the stored value as a number, read afresh */
    public long value() {
        return getLong(true);
    }

    public T get() {
        return get(true);
    }

    public T getValue() {
        return get(true);
    }

    public String getString() {
        return getString(true);
    }

    public int getInt() {
        return (int) getLong(true);
    }

    public boolean isSet() {
        return getBoolean(true);
    }
}
