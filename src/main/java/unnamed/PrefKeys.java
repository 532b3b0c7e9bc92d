package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The registry of the app's settings: each instance is one setting, stored in the default shared
 * preferences under its key, with the default that applies while it is unset. A setting keeps the
 * value it read last; the accessors with refresh true read the store again, with false only when
 * nothing was read yet. VALUES lists every setting (the settings export walks it).
 */
public class PrefKeys<T> {
    private static final List<PrefKeys<?>> ALL = new ArrayList<>();

    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;
    public static final TrackingState trackingState = new TrackingState();
    public static final Helper helper = new Helper();

    // The player's action for a long press of the confirm, D-pad and menu keys (PlayerKeyHandler).
    public static final Prefs.KeyAction confirmKeyAction = new Prefs.KeyAction("long_key_action_confirm", InputEvent2.NONE);
    public static final Prefs.KeyAction leftKeyAction = new Prefs.KeyAction("long_key_action_left", InputEvent2.NONE);
    public static final Prefs.KeyAction rightKeyAction = new Prefs.KeyAction("long_key_action_right", InputEvent2.NONE);
    public static final Prefs.KeyAction upKeyAction = new Prefs.KeyAction("long_key_action_up", InputEvent2.NONE);
    public static final Prefs.KeyAction downKeyAction = new Prefs.KeyAction("long_key_action_down", InputEvent2.NONE);
    public static final Prefs.KeyAction menuKeyAction = new Prefs.KeyAction("long_key_action_menu", InputEvent2.NONE);

    /** the store key of the saved provider list */
    public static final SynchronizedLazyImpl<String> PROVIDERS = new SynchronizedLazyImpl<>(() -> "providers");

    // channel list and categories
    public static final PrefKeys<Boolean> kidsMode = new PrefKeys<>("kids_mode", false);
    /** kids mode still shows the categories */
    public static final PrefKeys<Boolean> kidsModeCategories = new PrefKeys<>("kids_mode_categories", false);
    /** adult categories are listed */
    public static final PrefKeys<Boolean> adult = new PrefKeys<>("adult", true);
    public static final PrefKeys<Boolean> hideLocked = new PrefKeys<>("hide_locked", false);
    /** all channels in one category */
    public static final PrefKeys<Boolean> singleCategory = new PrefKeys<>("single_category", false);
    /** position of the "all" category; below 0 hidden */
    public static final PrefKeys<Long> allPosition = new PrefKeys<>("all_position", 0L);
    /** position of the favourites category; below 0 hidden */
    public static final PrefKeys<Long> favoritesPosition = new PrefKeys<>("favorites_position", 0L);
    /** 0: the recent category once 3 channels were watched, 1: at once, else never */
    public static final PrefKeys<Long> recentMode = new PrefKeys<>("recent_mode", 0L);
    /** position of the latest-added category; below 0 hidden */
    public static final PrefKeys<Long> latestPosition = new PrefKeys<>("latest_position", 0L);
    /** position of the providers category; below 0 hidden */
    public static final PrefKeys<Long> providerPosition = new PrefKeys<>("provider_position", 0L);
    public static final PrefKeys<Boolean> showProviderCategory = new PrefKeys<>("show_provider_category", true);
    /** "prepend" or "append" the provider name to category names */
    public static final PrefKeys<String> providerPrefixMode = new PrefKeys<>("provider_prefix_mode", "");
    /** channels of one name are listed once */
    public static final PrefKeys<Boolean> dedupeByName = new PrefKeys<>("dedupe_by_name", false);
    public static final PrefKeys<Boolean> showNoGuideText = new PrefKeys<>("show_no_guide_text", true);
    /** the guide is reloaded after the channel list was rebuilt */
    public static final PrefKeys<Boolean> autoGuideRefresh = new PrefKeys<>("auto_guide_refresh", true);
    /** a rebuilt channel list is checked for radio stations (ActionLambda kind 4), on unless switched off */
    public static final PrefKeys<Boolean> postRebuild = new PrefKeys<>("post_rebuild", true);
    /** playlists are sorted by name */
    public static final PrefKeys<Boolean> SORT_PLAYLIST = new PrefKeys<>("sort_playlist", false);
    /** search results per provider */
    public static final PrefKeys<Integer> SEARCH_RESULT_LIMIT = new PrefKeys<>("search_result_limit", 50);
    /** seconds before a playlist request gives up */
    public static final PrefKeys<Integer> timeoutSeconds = new PrefKeys<>("timeout_seconds", 30);
    /** megabytes of a cached playlist file; 0 or less: no limit */
    public static final PrefKeys<Long> cacheSizeLimitPref = new PrefKeys<>("cache_size_limit", 0L);
    /** title prefixes of the VOD items, ";" separated */
    public static final PrefKeys<String> TITLE_PREFIXES = new PrefKeys<>("title_prefixes", "");
    /** the user's own stream sources, ";" separated */
    public static final PrefKeys<String> CUSTOM_SOURCES = new PrefKeys<>("custom_sources", "");
    public static final PrefKeys<Boolean> CUSTOM_SOURCES_HIDDEN = new PrefKeys<>("custom_sources_hidden", false);

    // VOD
    /** true turns the VOD recommendation rows off (VodRecommender reads it so) */
    public static final PrefKeys<Boolean> vodRecommendations = new PrefKeys<>("vod_recommendations", false);
    /** the recommendation rows of the VOD screen */
    public static final PrefKeys<Boolean> gate = new PrefKeys<>("recommendation_rows", true);

    // menus and screens
    public static final PrefKeys<Boolean> quickSwitch = new PrefKeys<>("quick_switch", true);
    public static final PrefKeys<Boolean> archiveMenu = new PrefKeys<>("archive_menu", true);
    /** menu positions; below 0 hidden */
    public static final PrefKeys<Long> continueItemIndex = new PrefKeys<>("continue_item_index", 0L);
    public static final PrefKeys<Long> recentItemIndex = new PrefKeys<>("recent_item_index", 0L);
    public static final PrefKeys<Long> settingsItemIndex = new PrefKeys<>("settings_item_index", 0L);
    public static final PrefKeys<Long> indexPref = new PrefKeys<>("index_pref", 0L);
    /** below 0 only the basic settings are shown */
    public static final PrefKeys<Integer> settingsLevel = new PrefKeys<>("settings_level", 0);
    public static final PrefKeys<Boolean> showAdvanced = new PrefKeys<>("show_advanced", false);
    /** "classic" is the classic layout */
    public static final PrefKeys<String> layoutStyle = new PrefKeys<>("layout_style", "");
    public static final PrefKeys<Boolean> booleanOption = new PrefKeys<>("boolean_option", false);
    public static final PrefKeys<Boolean> featurePref = new PrefKeys<>("feature_pref", false);
    public static final PrefKeys<String> uiLanguage = new PrefKeys<>("ui_language", "");
    /** the app asks to be closed at the next chance */
    public static final PrefKeys<Boolean> CLOSE_PENDING = new PrefKeys<>("close_pending", false, false);

    // player
    public static final PrefKeys<Boolean> useSidePanel = new PrefKeys<>("use_side_panel", false);
    public static final PrefKeys<Boolean> ignoreDigitKeys = new PrefKeys<>("ignore_digit_keys", false);
    /** seconds that a rewind goes back */
    public static final PrefKeys<Integer> rewindSeconds = new PrefKeys<>("rewind_seconds", 10);
    /** below 0 channels can't be marked */
    public static final PrefKeys<Integer> markChannelMode = new PrefKeys<>("mark_channel_mode", 0);
    public static final PrefKeys<Boolean> softwareVolume = new PrefKeys<>("software_volume", false);
    public static final PrefKeys<Boolean> use24HourClock = new PrefKeys<>("use_24_hour_clock", true);
    /** corner of the player clock; 0 hides it */
    public static final PrefKeys<Integer> resizeMode = new PrefKeys<>("clock_position", 0);
    /** the resize mode by name (fit, zoom, cover, side_bars, fill, force_16_9) */
    public static final PrefKeys<String> speedPref = new PrefKeys<>("resize_mode_name", "fit");
    /** minutes of the sleep timer offered first */
    public static final PrefKeys<Long> sleepTimerDefault = new PrefKeys<>("sleep_timer_default", 60L);
    /** -1: the lowest video quality is picked */
    public static final PrefKeys<Long> defaultAudioTrack = new PrefKeys<>("default_quality", 0L);
    /** below 0 no subtitle track is picked by itself */
    public static final PrefKeys<Long> autoSubtitleMode = new PrefKeys<>("auto_subtitle_mode", 0L);
    /** the subtitle languages, "," separated, first preferred */
    public static final PrefKeys<String> subtitleLanguages = new PrefKeys<>("subtitle_languages", "");
    /** below 0 timed text is off */
    public static final PrefKeys<Integer> timedTextTrack = new PrefKeys<>("timed_text_track", 0);
    /** "compat", "max" or blank: the extractor flags */
    public static final PrefKeys<String> extractorMode = new PrefKeys<>("extractor_mode", "");
    public static final PrefKeys<Integer> vlcPreset = new PrefKeys<>("vlc_preset", 0);
    /** below 0 VLC draws no subtitles */
    public static final PrefKeys<Integer> subtitleSize = new PrefKeys<>("subtitle_size", 0);
    /** VLC network cache in milliseconds */
    public static final PrefKeys<Integer> networkCache = new PrefKeys<>("network_cache", 1500);
    /** percent of the studio screen given to the focused player */
    public static final PrefKeys<Integer> studioPercent = new PrefKeys<>("studio_percent", 70);
    public static final PrefKeys<Integer> overlayHideSeconds = new PrefKeys<>("overlay_hide_seconds", 5);

    // guide
    /** up to 4 guide sources load at once; off: one at a time */
    public static final PrefKeys<Boolean> parallelLoad = new PrefKeys<>("parallel_load", true);
    /** hours after which the guide is loaded again */
    public static final PrefKeys<Long> updateIntervalHours = new PrefKeys<>("update_interval_hours", 12L);
    /** old files of the HTTP cache are removed after a guide load */
    public static final PrefKeys<Boolean> cacheCleanup = new PrefKeys<>("cache_cleanup", true);

    // portals
    /** the portal's past guide days are loaded */
    public static final PrefKeys<Boolean> LOAD_PAST_EPG = new PrefKeys<>("load_past_epg", true);
    /** the most past guide days to load; 0 or less: as many as the portal keeps */
    public static final PrefKeys<Long> PAST_EPG_DAYS = new PrefKeys<>("past_epg_days", 0L);
    /** the container of a portal's live streams when the portal names none */
    public static final PrefKeys<String> STREAM_TYPE = new PrefKeys<>("stream_type", "ts");
    /** the provider's name follows a channel's name when several providers are loaded */
    public static final PrefKeys<Boolean> showProviderTitle = new PrefKeys<>("show_provider_title", true);
    public static final PrefKeys<Boolean> sportsGuideEnabled = new PrefKeys<>("sports_guide_enabled", true);

    // channel and category menus, logos
    /** below 0 the favourites entry is left out */
    public static final PrefKeys<Integer> favoritesLevel = new PrefKeys<>("favorites_level", 0);
    public static final PrefKeys<Boolean> childMode = new PrefKeys<>("child_mode", false);
    /** below 0 categories can't be managed */
    public static final PrefKeys<Integer> categoryManageLevel = new PrefKeys<>("category_manage_level", 0);
    /** the parental lock */
    public static final PrefKeys<Boolean> lock = new PrefKeys<>("lock", false);
    public static final PrefKeys<Boolean> hintsDisabled = new PrefKeys<>("hints_disabled", false);
    public static final PrefKeys<Boolean> simpleLayout = new PrefKeys<>("simple_layout", false);
    /** the channel logo mapping source */
    public static final PrefKeys<String> logoMapping = new PrefKeys<>("logo_mapping", "");
    /** the logo pack source, and the order its folders are tried in (space, comma or ; separated) */
    public static final PrefKeys<String> logoPack = new PrefKeys<>("logo_pack", "");
    public static final PrefKeys<String> logoPackOrder = new PrefKeys<>("logo_pack_order", "");
    /** the container of a TV navigation source's streams */
    public static final PrefKeys<String> STREAM_CONTAINER = new PrefKeys<>("stream_container", "ts");

    // VOD details menu
    /** below 0 the sort entry is left out */
    public static final PrefKeys<Long> sortIndexPref = new PrefKeys<>("vod_sort_index", 0L);
    /** below 0 the rating entry is left out */
    public static final PrefKeys<Long> showRatingPref = new PrefKeys<>("vod_show_rating", 0L);
    /** a show in the folders list can be opened (moved into) */
    public static final PrefKeys<Boolean> confirmMovePref = new PrefKeys<>("vod_confirm_move", false);
    /** while on, the VOD details menu shows nothing */
    public static final PrefKeys<Boolean> guardEnabled = new PrefKeys<>("vod_details_guard", false);
    /** tips are shown instead of the provider's name */
    public static final PrefKeys<Boolean> showTipsPref = new PrefKeys<>("vod_show_tips", true);
    /** below 0 flagged channels are left out of the guide lists */
    public static final PrefKeys<Long> limitPref = new PrefKeys<>("guide_limit", 0L);

    // recording
    /** the login and password of the network recording share */
    public static final PrefKeys<String> recordingLogin = new PrefKeys<>("recording_login", "");
    public static final PrefKeys<String> recordingPassword = new PrefKeys<>("recording_password", "", false);
    public static final PrefKeys<String> storagePathKey = new PrefKeys<>("storage_path", "", false);
    public static final PrefKeys<String> RECORDING_NET_ADDRESS = new PrefKeys<>("recording_net_address", "");
    public static final PrefKeys<String> RECORDING_NET_VALUE = new PrefKeys<>("recording_net_value", "");

    /** every setting, in the order they were made */
    public static final SynchronizedLazyImpl<PrefKeys[]> VALUES = new SynchronizedLazyImpl<>(() -> {
        synchronized (ALL) {
            return ALL.toArray(new PrefKeys[0]);
        }
    });

    public final String name;
    public final String key;
    public final T defaultValue;
    /** goes into the settings export */
    public final boolean exportable;
    /** shows no value in the settings list */
    public final boolean disabled;
    private T cached;
    private boolean loaded;

    public PrefKeys(String key, T defaultValue) {
        this(key, defaultValue, true);
    }

    public PrefKeys(String key, T defaultValue, boolean exportable) {
        this.name = key;
        this.key = key;
        this.defaultValue = defaultValue;
        this.exportable = exportable;
        this.disabled = false;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /**
     * The setting already made for key, so that two entries on one key share its value read last;
     * else a new one with this default.
     */
    @SuppressWarnings("unchecked")
    static PrefKeys<Object> forKey(String key, Object defaultValue) {
        synchronized (ALL) {
            for (PrefKeys<?> pref : ALL) {
                if (pref.key.equals(key)) {
                    return (PrefKeys<Object>) pref;
                }
            }
        }
        return new PrefKeys<>(key, defaultValue);
    }

    /** The store of the settings (the default shared preferences). */
    public static SharedPreferences store() {
        Context context = BaseApplication.instance;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int getInt(PrefKeys<?> pref) {
        return (int) pref.getLong(true);
    }

    /** The value; refresh reads the store again, else the value read last is kept. */
    public synchronized T get(boolean refresh) {
        if (refresh || !loaded) {
            cached = convert(store().getAll().get(key));
            loaded = true;
        }
        return cached;
    }

    /** Drops every setting's value read last, so the next read goes to the store. */
    public static void reloadAll() {
        synchronized (ALL) {
            for (PrefKeys<?> pref : ALL) {
                synchronized (pref) {
                    pref.loaded = false;
                }
            }
        }
    }

    /** A stored value in the type of the default; the default when unset or unreadable. */
    @SuppressWarnings("unchecked")
    private T convert(Object stored) {
        if (stored == null) {
            return defaultValue;
        }
        try {
            String text = String.valueOf(stored).trim();
            if (defaultValue instanceof Boolean) {
                return (T) (stored instanceof Boolean ? stored : Boolean.valueOf(text));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(stored instanceof Number ? ((Number) stored).longValue() : Long.parseLong(text));
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(stored instanceof Number ? ((Number) stored).intValue() : Integer.parseInt(text));
            }
            return (T) String.valueOf(stored);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public T getValue(boolean refresh) {
        return get(refresh);
    }

    public T value(boolean refresh) {
        return get(refresh);
    }

    public T read(boolean refresh) {
        return get(refresh);
    }

    public T currentValue() {
        return get(true);
    }

    public T defaultValue() {
        return defaultValue;
    }

    /** Stores value (null clears it) and keeps it as the value read last. */
    public void set(T value) {
        SharedPreferences.Editor editor = store().edit();
        put(editor, value);
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    synchronized void put(SharedPreferences.Editor editor, Object value) {
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        cached = value == null ? defaultValue : convert(value);
        loaded = true;
    }

    public boolean getBoolean(boolean refresh) {
        Object value = get(refresh);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    public boolean getBool(boolean refresh) {
        return getBoolean(refresh);
    }

    public boolean boolValue(boolean refresh) {
        return getBoolean(refresh);
    }

    public boolean booleanValue(boolean refresh) {
        return getBoolean(refresh);
    }

    public boolean enabled(boolean refresh) {
        return getBoolean(refresh);
    }

    public boolean isEnabled() {
        return getBoolean(true);
    }

    public boolean isEnabled(boolean refresh) {
        return getBoolean(refresh);
    }

    public boolean isAllowed() {
        return getBoolean(true);
    }

    public long getLong(boolean refresh) {
        Object value = get(refresh);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue instanceof Number ? ((Number) defaultValue).longValue() : 0L;
        }
    }

    public long getNumber(boolean refresh) {
        return getLong(refresh);
    }

    public long longValue(boolean refresh) {
        return getLong(refresh);
    }

    public int intValue() {
        return (int) getLong(true);
    }

    public String getString(boolean refresh) {
        Object value = get(refresh);
        return value == null ? null : String.valueOf(value);
    }

    public String stringValue(boolean refresh) {
        return getString(refresh);
    }

    public String getStringValue(boolean refresh) {
        return getString(refresh);
    }

    public long getLongValue(boolean refresh) {
        return getLong(refresh);
    }

    /** The value as stored text (the settings list shows it, translated where a label exists). */
    public String getStorageKey(boolean refresh) {
        return getString(refresh);
    }

    /** The value split at separator, each piece trimmed, blank pieces left out. */
    public List<String> getList(char separator, boolean refresh) {
        List<String> list = new ArrayList<>();
        String value = getString(refresh);
        if (value == null) {
            return list;
        }
        for (String piece : value.split(java.util.regex.Pattern.quote(String.valueOf(separator)))) {
            String trimmed = piece.trim();
            if (!trimmed.isEmpty()) {
                list.add(trimmed);
            }
        }
        return list;
    }

    public List<String> listValue(char separator, boolean refresh) {
        return getList(separator, refresh);
    }

    @Override
    public String toString() {
        return key;
    }

    /** Writes several settings at once. */
    public static final class Companion {
        /** Stores each setting's value in one edit; sync commits before returning. */
        public void setAll(Map<? extends PrefKeys<?>, ?> values, boolean sync) {
            SharedPreferences.Editor editor = store().edit();
            for (Map.Entry<? extends PrefKeys<?>, ?> entry : values.entrySet()) {
                entry.getKey().put(editor, entry.getValue());
            }
            if (sync) {
                editor.commit();
            } else {
                editor.apply();
            }
        }

        /** The store key of a setting id: its setting's key, or the id itself (trimmed). */
        public String keyFor(String id) {
            String trimmed = id.trim();
            for (PrefKeys<?> pref : VALUES.getValue()) {
                if (pref.name.equalsIgnoreCase(trimmed)) {
                    return pref.key;
                }
            }
            return trimmed;
        }
    }

    /** Saves state that the app keeps across starts. */
    public static final class TrackingState {
        /** The sort orders by the stored names of the category sort choice (RecommendationLambda 24). */
        private static final String[] ORDER_NAMES = {"freq", "prov", "name"};
        /** The sort orders in the order of the channel sort menu's keys 0 to 3 (ChannelMenus.showSortModeMenu). */
        private static final ChannelFilters.Order[] MENU_ORDERS = {ChannelFilters.Order.Frequency,
                ChannelFilters.Order.Provider, ChannelFilters.Order.Name, ChannelFilters.Order.Number};

        public static void save(TrackingState state, PrefKeys<?> pref, Object value) {
            SharedPreferences.Editor editor = store().edit();
            pref.put(editor, value);
            editor.apply();
        }

        /** The order a stored choice name gives; "" (the default order), null or an unknown name give null. */
        public static ChannelFilters.Order fromString(String value) {
            if (value == null) {
                return null;
            }
            for (int i = 0; i < ORDER_NAMES.length; i++) {
                if (ORDER_NAMES[i].equals(value.trim())) {
                    return MENU_ORDERS[i];
                }
            }
            return null;
        }

        /** The order a stored value gives: a choice name, or a sort menu key (0 to 3); null for the default order. */
        public static ChannelFilters.Order resolve(TrackingState state, Object value) {
            if (value instanceof Number) {
                int key = ((Number) value).intValue();
                return key >= 0 && key < MENU_ORDERS.length ? MENU_ORDERS[key] : null;
            }
            return value instanceof String ? fromString((String) value) : null;
        }

        public static ChannelFilters.Order fromState(TrackingState state, Object value) {
            return resolve(state, value);
        }
    }

    /** Reads the player's resize mode names. */
    public static final class Helper {
        private static final String[] RESIZE_MODES = {"fit", "zoom", "cover", "side_bars", "fill", "force_16_9"};

        /** The resize mode (1 to 6) of a name or number; unknown or blank is fit (1). */
        public static int fromString(String mode) {
            if (mode == null) {
                return 1;
            }
            String name = mode.trim().toLowerCase(java.util.Locale.ROOT);
            for (int i = 0; i < RESIZE_MODES.length; i++) {
                if (RESIZE_MODES[i].equals(name)) {
                    return i + 1;
                }
            }
            try {
                int number = Integer.parseInt(name);
                return number >= 1 && number <= RESIZE_MODES.length ? number : 1;
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }
}
