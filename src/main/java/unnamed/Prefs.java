package unnamed;

import android.content.Context;

import java.util.Map;
import android.content.SharedPreferences;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The app's settings: each constant is one setting, stored in the default shared preferences under
 * its key (the constant's name in snake case), with the default that applies while it is unset.
 * A setting keeps the value it read last; get(true) (refresh) reads the store again, get(false)
 * reads it only when nothing was read yet.
 */
public final class Prefs {
    /** The tree entries in the order they were made (INSTANCE aside); declared first so each entry can join it. */
    private static final java.util.ArrayList<Prefs> ALL = new java.util.ArrayList<>();
    public static final Prefs INSTANCE = new Prefs();
    public static final Prefs instance = INSTANCE;
    public static final Companion companion = new Companion();

    /** The settings' helpers that their readers reach through Prefs.companion. */
    public static final class Companion {
        /**
         * The resize mode a stored value names (a channel's own "resize" value, stored as its name
         * in resizeModeNames by ResizeOrMatchFunction, or the resize_mode setting, stored as a
         * number); any other value gives the setting's default, 0.
         */
        public static int parseResizeMode(String value) {
            for (Map.Entry<Integer, String> mode : resizeModeNames.getValue().entrySet()) {
                if (mode.getValue().equals(value)) {
                    return mode.getKey();
                }
            }
            try {
                return value == null ? 0 : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Stores value for the setting (TaskRunner2 kind 1 flips a switch through it). */
        public static void setValue(Companion companion, Prefs pref, Object value) {
            Tracker.updateIfChanged(java.util.Collections.singletonMap(pref, value), false);
        }
    }

    /** back does nothing more on the main screen (premium-gated in MainActivity) */
    public static final Setting<Boolean> backDisabled = new Setting<>("back_disabled", false);
    /** on TV, back twice within two seconds leaves the player */
    public static final Setting<Boolean> confirmExit = new Setting<>("confirm_exit", true);
    /** 0 turns the sheets' and panels' enter animations off */
    public static final Setting<Integer> animationLevel = new Setting<>("animation_level", 1);
    /** leaving the main screen also removes the app's task */
    public static final Setting<Boolean> closeTaskOnExit = new Setting<>("close_task_on_exit", false);
    /** minutes of the sleep timer by default; -1 = never (the one setting PrefKeys.sleepTimerDefault) */
    public static final Setting<Integer> sleepTimerPref = new Setting<>("sleep_timer_default", 60);
    /** the radio looks up a cover for the announced stream title */
    public static final Setting<Boolean> radioCovers = new Setting<>("radio_covers", false);
    /** casting offered when the cast framework is there */
    public static final Setting<Boolean> castSupport = new Setting<>("cast_support", true);
    /** keep the sound playing in the background */
    public static final Setting<Boolean> BACKGROUND_AUDIO = new Setting<>("background_audio", true);
    /** recordings refresh their guide data */
    public static final Setting<Boolean> refreshEnabled = new Setting<>("refresh_enabled", true);
    /** global search results (capped at 50 by the caller) */
    public static final Setting<Long> searchResultLimit = new Setting<>("search_result_limit", 50L);
    /** columns of the launcher buttons; 1 on a narrow screen is the single layout */
    public static final Setting<Integer> LAUNCHER_COLUMNS = new Setting<>("launcher_columns", 2);
    /** the launcher buttons' saved order and state, one line each */
    public static final Setting<String> LAUNCHER_STATE = new Setting<>("launcher_state", "");
    /** the apps pinned to the launcher */
    public static final Setting<String> LAUNCHER_APPS = new Setting<>("launcher_apps", "");
    /** parental lock; below 0 no item is locked */
    public static final Setting<Integer> lockMode = new Setting<>("lock_mode", 0);
    public static final Setting<Boolean> quickSwitchBackdrop = new Setting<>("quick_switch_backdrop", true);
    /** the quick switch lists all channels instead of the category */
    public static final Setting<Boolean> allChannelsMode = new Setting<>("all_channels_mode", false);
    public static final Setting<Boolean> useCategoryFallback = new Setting<>("use_category_fallback", true);
    public static final Setting<Long> minRank = new Setting<>("min_rank", 0L);
    public static final Setting<Boolean> transparentHud = new Setting<>("transparent_hud", false);
    /** edge position of the HUD; blank keeps the layout */
    public static final Setting<String> hudPosition = new Setting<>("hud_position", "");
    // The player HUD's settings (PlayerHud).
    public static final Setting<Boolean> TRANSPARENT_HUD = transparentHud;
    /** one line of HUD at most; read once per run */
    public static final Setting<Boolean> MINIMAL_HUD = new Setting<>("minimal_hud", false);
    /** below 0 the HUD shows no stream quality and no prev/next buttons */
    public static final Setting<Long> HUD_PREVIEW = new Setting<>("hud_preview", 0L);
    /** the HUD layout, 1 to 8; any other value is layout 2 */
    public static final Setting<Long> HUD_STYLE = new Setting<>("hud_style", 2L);
    /** the stream quality label: "hd" or "num" (numbers, in the small font); any other value shows none (ChannelQualityLabel's RESOLUTION_MODE) */
    public static final Setting<String> QUALITY_FORMAT = new Setting<>("resolution_mode", "");
    // The player overlay's settings (PlayerLayerOverlayView).
    /** the overlay shows no "ended" state */
    public static final Setting<Boolean> HIDE_ENDED_STATE = new Setting<>("hide_ended_state", false);
    public static final Setting<Boolean> HIDE_BUFFERING_HINT = new Setting<>("hide_buffering_hint", false);
    /** volume gestures set the app's own volume instead of the system's */
    public static final Setting<Boolean> CUSTOM_VOLUME = new Setting<>("custom_volume", false);
    public static final Setting<Boolean> SHOW_ARCHIVE_MARKER = new Setting<>("show_archive_marker", false);
    /** the overlay clock's corner ("tl" top left); blank shows none */
    public static final Setting<String> CLOCK_OVERLAY = new Setting<>("clock_overlay", "");
    /** below 0 the seek label is always short; 0 makes it short on a compact HUD */
    public static final Setting<Long> SEEK_HUD_MODE = new Setting<>("seek_hud_mode", 0L);
    /** seconds without buffering progress before playback fails; 0 or less never */
    public static final Setting<Long> BUFFERING_TIMEOUT = new Setting<>("buffering_timeout", 0L);
    // The player's action for a tap on each region of the overlay: NONE sends nothing.
    public static final KeyAction ACTION_RIGHT = new KeyAction("action_right", InputEvent2.NONE);
    public static final KeyAction ACTION_LEFT = new KeyAction("action_left", InputEvent2.NONE);
    public static final KeyAction ACTION_CENTER = new KeyAction("action_center", InputEvent2.NONE);
    public static final KeyAction ACTION_CENTER_ALT = new KeyAction("action_center_alt", InputEvent2.NONE);
    public static final KeyAction ACTION_TOP = new KeyAction("action_top", InputEvent2.NONE);
    public static final KeyAction ACTION_BOTTOM = new KeyAction("action_bottom", InputEvent2.NONE);
    public static final Setting<Boolean> showDescriptions = new Setting<>("show_descriptions", true);
    public static final Setting<Boolean> previewSound = new Setting<>("preview_sound", true);
    public static final Setting<Long> maxPrevShows = new Setting<>("max_prev_shows", 2L);
    public static final Setting<Long> maxNextShows = new Setting<>("max_next_shows", 2L);
    /** percent; 100 is opaque black */
    public static final Setting<Long> descriptionOpacity = new Setting<>("description_opacity", 80L);
    public static final Setting<Boolean> previewInPlayer = new Setting<>("preview_in_player", true);
    public static final Setting<Boolean> videoPreviewEnabled = new Setting<>("video_preview_enabled", true);
    public static final Setting<Boolean> hidePosters = new Setting<>("hide_posters", false);
    /** "num" adds the preview counter */
    public static final Setting<String> previewOverlay = new Setting<>("preview_overlay", "");
    public static final Setting<Integer> previewPlayerType = new Setting<>("preview_player_type", 0);
    public static final Setting<Boolean> GOOGLE_FLAVOR_ONLY = new Setting<>("google_flavor_only", false);
    public static final Setting<Boolean> HIDDEN_MODE = new Setting<>("hidden_mode", false);
    public static final Setting<Long> PLAYER_MODE = new Setting<>("player_mode", 0L);
    public static final Setting<Boolean> VOD_ENABLED = new Setting<>("vod_enabled", true);
    public static final Setting<Boolean> VOD_MENU_ENABLED = new Setting<>("vod_menu_enabled", true);
    public static final Setting<String> accentPalette = new Setting<>("accent_palette", "");
    public static final Setting<String> surfacePalette = new Setting<>("surface_palette", "");
    public static final Setting<String> themeName = new Setting<>("theme_name", "");
    /** the language of the user interface; blank follows the "ui-lang" setting or the system */
    public static final Setting<String> uiLanguage = new Setting<>("ui_language", "");
    /** the device type the layout follows (a DeviceType key); blank detects it */
    public static final Setting<String> deviceTypeOverride = new Setting<>("device_type_override", "");
    /** a layout profile such as "legacy:phone,tv"; blank follows the device type */
    public static final Setting<String> uiProfileOverride = new Setting<>("ui_profile_override", "");
    /** non-zero selects the legacy layout profile */
    public static final Setting<Integer> uiMode = new Setting<>("ui_mode", 0);
    /** the font size style that screens apply before the palette */
    public static final Setting<Integer> themeStyle = new Setting<>("theme_style", appnovatica.stbp.R.style.FontStyle_Normal);
    /** -1 narrow, 0 normal, 1 bold, 2 heavy */
    public static final Setting<Long> fontWeight = new Setting<>("font_weight", 0L);
    public static final Setting<Boolean> activeOnlyOption = new Setting<>("active_only_option", false);
    public static final Setting<Boolean> advancedToggle = new Setting<>("advanced_toggle", false);
    public static final Setting<Boolean> altDateFormat = new Setting<>("alt_date_format", false);
    public static final Setting<Boolean> analyticsEnabled = new Setting<>("analytics_enabled", true);
    public static final Setting<Boolean> archiveHidden = new Setting<>("archive_hidden", false);
    public static final Setting<Boolean> archiveMarkerPref = new Setting<>("archive_marker_pref", true);
    public static final Setting<Boolean> archiveMenuEnabled = new Setting<>("archive_menu_enabled", true);
    public static final Setting<Boolean> autoRefresh = new Setting<>("auto_refresh", true);
    /** start the app with the device */
    public static final Setting<Boolean> autoStart = new Setting<>("auto_start", false);
    public static final Setting<Boolean> castEnabled = new Setting<>("cast_enabled", true);
    public static final Setting<Boolean> channelFilter = new Setting<>("channel_filter", false);
    public static final Setting<Boolean> groupFilter = new Setting<>("group_filter", false);
    public static final Setting<Boolean> extraFilter = new Setting<>("extra_filter", false);
    public static final Setting<Boolean> channelSwitchPref = new Setting<>("channel_switch_pref", true);
    /** below 0 hides the count */
    public static final Setting<Integer> countPref = new Setting<>("count_pref", 0);
    public static final Setting<Integer> counterOption = new Setting<>("counter_option", 0);
    /** below 0 no provider dialog */
    public static final Setting<Long> dialogLevel = new Setting<>("dialog_level", 0L);
    public static final Setting<Boolean> displayToggle = new Setting<>("display_toggle", true);
    /** match the display mode to the stream */
    public static final Setting<Boolean> enabledPref = new Setting<>("enabled_pref", false);
    /** the archive's programme index (ProgrammeCache.isEnabled reads it) */
    public static final Setting<Boolean> archiveIndex = new Setting<>("archive_index", true);
    /** blank: no mode is forced */
    public static final Setting<String> forcedModePref = new Setting<>("forced_mode_pref", "");
    /** "res" switches the resolution too; "no" keeps the window's choice */
    public static final Setting<String> refreshPolicyPref = new Setting<>("refresh_policy_pref", "no");
    /** blank: no resolution is chosen */
    public static final Setting<String> resolutionPref = new Setting<>("resolution_pref", "");
    public static final Setting<Boolean> keepAspectPref = new Setting<>("keep_aspect_pref", true);
    public static final Setting<String> extraLanguages = new Setting<>("extra_languages", "");
    public static final Setting<String> fallbackLanguages = new Setting<>("fallback_languages", "");
    public static final Setting<String> preferredLanguages = new Setting<>("preferred_languages", "");
    /** the language of the looked-up VOD descriptions (NfoLibraryTask); empty = no lookups */
    public static final Setting<String> METADATA_LANGUAGE = new Setting<>("metadata_language", "");
    public static final Setting<String> languageCodes = new Setting<>("language_codes", "");
    public static final Setting<Boolean> featureToggle = new Setting<>("feature_toggle", false);
    public static final Setting<Boolean> flagPref = new Setting<>("flag_pref", false);
    public static final Setting<Boolean> globalSearch = new Setting<>("global_search", true);
    /** a WallpaperGlow mode name; blank or unknown: no glow */
    public static final Setting<String> glowMode = new Setting<>("glow_mode", "");
    public static final Setting<Boolean> guideInPlayer = new Setting<>("guide_in_player", true);
    public static final Setting<Boolean> hideEpgLink = new Setting<>("hide_epg_link", false);
    public static final Setting<Boolean> hideSupport = new Setting<>("hide_support", false);
    public static final Setting<Boolean> iconSwitch = new Setting<>("icon_switch", true);
    public static final Setting<Boolean> includeExtraChannels = new Setting<>("include_extra_channels", false);
    /** "" or "vert" is the vertical layout */
    public static final Setting<String> layoutMode = new Setting<>("layout_mode", "");
    public static final Setting<Boolean> legacyMode = new Setting<>("legacy_mode", false);
    public static final Setting<Boolean> lockEnabled = new Setting<>("lock_enabled", false);
    public static final Setting<String> logoPrefix = new Setting<>("logo_prefix", "");
    public static final Setting<Boolean> longTimeFormat = new Setting<>("long_time_format", false);
    /** below 1 drops the info option */
    public static final Setting<Long> maxItems = new Setting<>("max_items", 1L);
    /** below 0 drops the favourite options */
    public static final Setting<Long> menuDepth = new Setting<>("menu_depth", 0L);
    public static final Setting<Boolean> menuEntryEnabled = new Setting<>("menu_entry_enabled", true);
    public static final Setting<Boolean> menuToggle = new Setting<>("menu_toggle", true);
    /** "no" disables the entry */
    public static final Setting<String> modeSetting = new Setting<>("mode_setting", "");
    /** "no" turns the prompt off */
    public static final Setting<String> promptMode = new Setting<>("prompt_mode", "");
    public static final Setting<String> sourceValue = new Setting<>("source_value", "");
    public static final Setting<Boolean> noGuideHint = new Setting<>("no_guide_hint", true);
    public static final Setting<Long> numericValue = new Setting<>("numeric_value", 0L);
    /** the screen orientation mode; blank follows the device */
    public static final Setting<String> orientationPref = new Setting<>("orientation_pref", "");
    /** where the PiP window sits: a code of pipPlaceOptions (PipController.updateLayout; blank or unknown is top right) */
    public static final Setting<String> pipPlacement = new Setting<>("pip_placement", "");
    /** PiP placement code -> label resource: the PiP place menu's options (ConstantSupplier kind 20's table) */
    public static final LazyValue<Map> pipPlaceOptions = new LazyValue<>(new ConstantSupplier(20));
    /** the PiP window's size in percent of the screen, a key of pipSizeOptions (PipController; the size menu stores it) */
    public static final Setting<String> pipSize = new Setting<>("pip_size", "30");
    /** PiP size key (percent) -> its label: the PiP size menu's options */
    public static final LazyValue<Map> pipSizeOptions = new LazyValue<>(() -> {
        java.util.LinkedHashMap<String, CharSequence> options = new java.util.LinkedHashMap<>();
        for (int percent = 20; percent <= 50; percent += 10) {
            options.put(String.valueOf(percent), percent + "%");
        }
        return options;
    });
    /** value -> label: the options of the b2 entry's menu (SettingsValueProvider kind 4); the tree lists none, so it starts empty */
    public static final LazyValue<Map> choicesMap = new LazyValue<>(() -> new java.util.LinkedHashMap<String, CharSequence>());
    /** the time-shift positions (numbers) that the r0 entry's list leaves out (SettingsValueFunction kind 12); none by default */
    public static final java.util.Set<Integer> timeShift_LP_ignore = new java.util.LinkedHashSet<>();
    public static final Setting<String> pipCodec = new Setting<>("pip_codec", "");
    /** the PiP player's codec as the PiP mode menu stores it (ThunkRunner kind 5 restarts the PiP after storing it) */
    public static final Setting<String> pipMode = pipCodec;
    public static final Setting<Boolean> playbackToggle = new Setting<>("playback_toggle", true);
    public static final Setting<Boolean> playerOption = new Setting<>("player_option", false);
    public static final Setting<Boolean> playerSetting = new Setting<>("player_setting", true);
    /** premium mode: off unless the licence turns it on */
    public static final Setting<Boolean> premium = new Setting<>("premium", false);
    public static final Setting<Boolean> providerMenu = new Setting<>("provider_menu", true);
    public static final Setting<Boolean> providerMenuOption = new Setting<>("provider_menu_option", true);
    public static final Setting<Boolean> providerPrompt = new Setting<>("provider_prompt", true);
    /** blank leaves the proxy settings as they are */
    public static final Setting<String> proxyAddress = new Setting<>("proxy_address", "");
    public static final Setting<Boolean> recordingEnabled = new Setting<>("recording_enabled", true);
    /** the recordings' folder; blank: the default storage */
    public static final Setting<String> storageDir = new Setting<>("storage_dir", "");
    /** cast receivers added by address, one a line */
    public static final Setting<String> castHosts = new Setting<>("cast_hosts", "");
    /** DLNA servers added by address (separated by lines, spaces, commas or semicolons) */
    public static final Setting<String> dlnaAddresses = new Setting<>("dlna_addresses", "");
    public static final Setting<Boolean> dlnaEnabled = new Setting<>("dlna_enabled", true);
    /** hours between guide refreshes */
    public static final Setting<Long> refreshInterval = new Setting<>("refresh_interval", 24L);
    /** minutes added to the clock for shown times (DateFormats.toLocalMillis); none by default */
    public static final Setting<Long> requestTimeoutMinutes = new Setting<>("request_timeout_minutes", 0L);
    /** the clock correction in minutes (TaskUtils.retryDelay, added to every "now"); none by default */
    public static final Setting<Long> retryDelayMinutes = new Setting<>("retry_delay_minutes", 0L);
    public static final Setting<Integer> retryCount = new Setting<>("retry_count", 3);
    /** the player resize mode; 4 hides the codec option */
    public static final Setting<Integer> resizeMode = new Setting<>("resize_mode", 0);
    /** The resize modes' names by number (1 fit to 6 force_16_9), in that order. */
    public static final LazyValue<Map<Integer, String>> resizeModeNames = new LazyValue<>(() -> {
        Map<Integer, String> names = new java.util.LinkedHashMap<>();
        String[] modes = {"fit", "zoom", "cover", "side_bars", "fill", "force_16_9"};
        for (int i = 0; i < modes.length; i++) {
            names.put(i + 1, modes[i]);
        }
        return names;
    });
    /** codec key -> (codec mode, label resource): the map ValueProvider2(19) builds */
    public static final LazyValue<Map> codecMap = new LazyValue<>(new ValueProvider2(19));
    /** player key -> label resource, the player choices that the settings list (ValueProvider4(18)) */
    public static final LazyValue<Map> playerNames = new LazyValue<>(new ValueProvider4(18));
    /** the player engine the user chose: 0 automatic (codecModeFallback decides), 1 ExoPlayer, 3 libVLC, 6 DASH, else VideoView */
    public static final Setting<Integer> codecMode = new Setting<>("codec_mode", 0);
    /** the player engine a channel gets unless it has its own (SettingsApplier.setCodecPreference) */
    public static final Setting<Integer> defaultCodec = codecMode;
    /** the engine used while codecMode is automatic */
    public static final Setting<Integer> codecModeFallback = new Setting<>("codec_mode_fallback", 1);
    public static final Setting<Boolean> restrictedMode = new Setting<>("restricted_mode", false);
    public static final Setting<Boolean> showIntro = new Setting<>("show_intro", true);
    public static final Setting<Boolean> showPromo = new Setting<>("show_promo", true);
    public static final Setting<Boolean> showNavigationBar = new Setting<>("show_navigation_bar", false);
    public static final Setting<Boolean> startupOption = new Setting<>("startup_option", false);
    public static final Setting<String> streamResolverMode = new Setting<>("stream_resolver_mode", "");
    public static final Setting<String> textOption = new Setting<>("text_option", "");
    public static final Setting<Integer> timeoutSeconds = new Setting<>("timeout_seconds", 30);
    public static final Setting<Boolean> toggleSetting = new Setting<>("toggle_setting", false);
    /** analytics tracking (AnalyticsTrackers.track) */
    public static final Setting<Boolean> trackedPref = new Setting<>("tracked_pref", true);
    /** the image source list, parsed by ImageUrlBuilder */
    public static final Setting<String> sourcesPref = new Setting<>("sources_pref", "");
    /** The text of one of the hints (DefaultValueSupplier2 kind 3's ActionDispatcher3 7 rule); key from the field name, empty by default. */
    public static final Setting<String> valuePref = new Setting<>("value_pref", "");


    // Settings that the screens and the player read (keys: the names in snake case).
    public static final Setting<Boolean> sortFlag = new Setting<>("sort_flag", false);
    public static final Setting<Boolean> softwareAudio = new Setting<>("software_audio", false);
    public static final Setting<Boolean> LIVE_SEEKING = new Setting<>("live_seeking", false);
    public static final Setting<Boolean> IGNORE_CHANNEL_PLAYER = new Setting<>("ignore_channel_player", false);
    public static final Setting<Boolean> hudAvoidsMenu = new Setting<>("hud_avoids_menu", false);
    public static final Setting<Boolean> altClockFormat = new Setting<>("alt_clock_format", false);
    /** TextInputDialog opens the on-screen keyboard as it shows (unless its caller asks for none). */
    public static final Setting<Boolean> KEYBOARD_ON_SHOW = new Setting<>("keyboard_on_show", false);
    public static final Setting<Boolean> guideToggle = new Setting<>("guide_toggle", false);
    public static final Setting<Boolean> previewToggle = new Setting<>("preview_toggle", false);
    public static final Setting<Boolean> largePreview = new Setting<>("large_preview", false);
    public static final Setting<Boolean> guideAllChannels = new Setting<>("guide_all_channels", false);
    public static final Setting<Boolean> tvGuideEnabled = new Setting<>("tv_guide_enabled", false);
    public static final Setting<Boolean> HIDE_SOURCE_LABELS = new Setting<>("hide_source_labels", false);
    public static final Setting<Boolean> disableSideKeys = new Setting<>("disable_side_keys", false);
    public static final Setting<Boolean> fullscreen = new Setting<>("fullscreen", false);
    public static final Setting<Boolean> vodSplitScreens = new Setting<>("vod_split_screens", false);
    public static final Setting<Boolean> disableDialogDim = new Setting<>("disable_dialog_dim", false);
    public static final Setting<Boolean> speedAdjust = new Setting<>("speed_adjust", false);
    public static final Setting<Boolean> mediaSessionEnabled = new Setting<>("media_session_enabled", false);
    public static final Setting<Boolean> showErrorMessages = new Setting<>("show_error_messages", false);
    public static final Setting<Boolean> liveTimeShift = new Setting<>("live_time_shift", false);
    public static final Setting<Boolean> httpCacheEnabled = new Setting<>("http_cache_enabled", false);
    public static final Setting<Boolean> groupedLoad = new Setting<>("grouped_load", false);
    public static final Setting<Boolean> adultFilter = new Setting<>("adult_filter", false);
    public static final Setting<Boolean> categoryDropdown = new Setting<>("category_dropdown", true);
    public static final Setting<Boolean> splitVodMenu = new Setting<>("split_vod_menu", false);
    public static final Setting<Boolean> posterPref = new Setting<>("poster_pref", false);
    public static final Setting<Boolean> MULTIVIEW = new Setting<>("multiview", false);
    public static final Setting<Boolean> playerFeaturePref = new Setting<>("player_feature_pref", false);
    public static final Setting<Boolean> collectStats = new Setting<>("collect_stats", false);
    public static final Setting<Boolean> hideOptionPref = new Setting<>("hide_option_pref", false);
    public static final Setting<Boolean> modeOverride = new Setting<>("mode_override", false);
    public static final Setting<Boolean> vodListMode = new Setting<>("vod_list_mode", false);
    public static final Setting<Boolean> modernLayout = new Setting<>("modern_layout", false);
    public static final Setting<Boolean> flagOption = new Setting<>("flag_option", false);
    public static final Setting<Boolean> TOGGLE_SETTING = toggleSetting;
    public static final Setting<Boolean> fullscreenPref = new Setting<>("fullscreen_pref", false);
    public static final Setting<Boolean> hudOption = new Setting<>("hud_option", false);
    public static final Setting<Boolean> disableDim = new Setting<>("disable_dim", false);
    /** read as a switch and edited by the VOD screen's layout entry (AppLifecycle slot 6) */
    public static final Prefs vodLayout = new Prefs("vod_layout", Boolean.FALSE);
    public static final Setting<Boolean> amlogicDecoderFix = new Setting<>("amlogic_decoder_fix", false);
    public static final Setting<Boolean> largeText = new Setting<>("large_text", false);
    public static final Setting<Boolean> backBehavior = new Setting<>("back_behavior", false);
    public static final Setting<Boolean> DEFAULT_PREF = new Setting<>("default_pref", false);
    public static final Setting<Boolean> useLegacyPref = new Setting<>("use_legacy_pref", false);
    public static final Setting<Boolean> pageScrollOnDpad = new Setting<>("page_scroll_on_dpad", false);
    public static final Setting<Boolean> providersEnabled = new Setting<>("providers_enabled", false);
    /** the id of the provider last opened from the provider list (DispatchTask2 kind 20) */
    public static final Setting<String> lastProvider = new Setting<>("last_provider", "");
    public static final Setting<Boolean> showDescription = new Setting<>("show_description", false);
    public static final Setting<Boolean> descriptionPref = new Setting<>("description_pref", false);
    public static final Setting<Boolean> introPref = new Setting<>("intro_pref", false);
    public static final Setting<Long> showChannelNumbers = new Setting<>("show_channel_numbers", 0L);
    public static final Setting<Long> windowPadding = new Setting<>("window_padding", 0L);
    /** the most past days of guide kept (SessionState); -1: as many as each channel's catch-up keeps */
    public static final Setting<Long> SAVED_ID_DAYS = new Setting<>("saved_id_days", -1L);
    /** -1: subtitles off (the automatic subtitle setting) */
    public static final PrefKeys<Long> subtitleMode = PrefKeys.autoSubtitleMode;
    public static final Setting<Long> bitrateMode = new Setting<>("bitrate_mode", 0L);
    public static final Setting<Long> tunnelingMode = new Setting<>("tunneling_mode", 0L);
    // the ten settings that ConstantSupplier kind 1 sets to PresetValues' preset at once
    // (keys and meaning not in the tree: named after the members, snake case)
    public static final Setting<String> PRESET_KEY_1 = new Setting<>("preset_key_1", "");
    public static final Setting<String> PRESET_KEY_2 = new Setting<>("preset_key_2", "");
    public static final Setting<String> PRESET_KEY_3 = new Setting<>("preset_key_3", "");
    public static final Setting<String> PRESET_KEY_4 = new Setting<>("preset_key_4", "");
    public static final Setting<String> PRESET_KEY_5 = new Setting<>("preset_key_5", "");
    public static final Setting<String> PRESET_KEY_6 = new Setting<>("preset_key_6", "");
    public static final Setting<String> PRESET_KEY_7 = new Setting<>("preset_key_7", "");
    public static final Setting<String> PRESET_KEY_8 = new Setting<>("preset_key_8", "");
    public static final Setting<String> PRESET_KEY_9 = new Setting<>("preset_key_9", "");
    public static final Setting<String> PRESET_KEY_10 = new Setting<>("preset_key_10", "");
    /** the HUD (overlay) hide delay: the overlay setting */
    public static final PrefKeys<Integer> hudTimeoutSeconds = PrefKeys.overlayHideSeconds;
    public static final Setting<Long> channelInfoTimeout = new Setting<>("channel_info_timeout", 0L);
    public static final Setting<Long> guideTransparency = new Setting<>("guide_transparency", 0L);
    public static final Setting<Long> favoritesTab = new Setting<>("favorites_tab", 0L);
    public static final Setting<Long> matchModePref = new Setting<>("match_mode_pref", 0L);
    public static final Setting<Long> panelLayoutMode = new Setting<>("panel_layout_mode", 0L);
    public static final Setting<Long> modeCode = new Setting<>("mode_code", 0L);
    public static final Setting<Long> modeIndex = new Setting<>("mode_index", 0L);
    public static final Setting<Long> savedCode = new Setting<>("saved_code", 0L);
    public static final Setting<Long> playerPadding = new Setting<>("player_padding", 0L);
    public static final Setting<Long> levelSetting = new Setting<>("level_setting", 0L);
    public static final Setting<Long> levelValue = new Setting<>("level_value", 0L);
    public static final Setting<Long> heightIntPref = new Setting<>("height_int_pref", 0L);
    public static final Setting<Long> heightLongPref = new Setting<>("height_long_pref", 0L);
    public static final Setting<Long> autoDismissDelay = new Setting<>("auto_dismiss_delay", 0L);
    public static final Setting<Long> numericPref = new Setting<>("numeric_pref", 0L);
    /** the global player type: the engine choice codecMode, where 4 is the external player */
    public static final Setting<Integer> PLAYER_TYPE = codecMode;
    public static final Setting<Integer> playerBackend = new Setting<>("player_backend", 0);
    public static final Setting<Integer> delayOffset = new Setting<>("delay_offset", 0);
    public static final Setting<Integer> countOption = new Setting<>("count_option", 0);
    public static final Setting<String> previewPosition = new Setting<>("preview_position", "");
    public static final Setting<String> CUSTOM_VALUE = new Setting<>("custom_value", "");
    public static final Setting<String> apiKey = new Setting<>("api_key", "");
    /** the stream container used when the source names none */
    public static final PrefKeys<String> streamTypeSpec = PrefKeys.STREAM_TYPE;
    public static final Setting<String> userAgent = new Setting<>("user_agent", "");
    public static final Setting<String> GROUP_MODE = new Setting<>("group_mode", "");
    public static final Setting<String> GROUP_SUFFIXES = new Setting<>("group_suffixes", "");
    public static final Setting<String> modeFlag = new Setting<>("mode_flag", "");
    public static final Setting<String> trackLanguages = new Setting<>("track_languages", "");
    public static final Setting<String> sortPrimary = new Setting<>("sort_primary", "");
    public static final Setting<String> sortSecondary = new Setting<>("sort_secondary", "");
    public static final Setting<String> fallbackPref = new Setting<>("fallback_pref", "");
    public static final Setting<String> secondaryPref = new Setting<>("secondary_pref", "");
    public static final Setting<String> listOption = new Setting<>("list_option", "");
    public static final Setting<String> RECORDING_ACTIVE = new Setting<>("recording_active", "");
    public static final Setting<String> KEY_GROUPS = new Setting<>("key_groups", "");
    /** the PiP window's placement as the PiP place menu stores it (ActionTask5 kind 4) */
    public static final Setting<String> KEY_OPTIONS = Prefs.pipPlacement;
    public static final Setting<String> TRACKING_EVENT = new Setting<>("tracking_event", "");
    public static final Setting<String> PREF_KEY = new Setting<>("pref_key", "");
    /** the player action that the HUD's action button performs (an InputEvent2 key) */
    public static final KeyAction ACTION_KEY = new KeyAction("action_key", InputEvent2.NONE);
    public static final Setting<String> sourceUrls = new Setting<>("source_urls", "");

    /** Set on the first run of this install; while it is missing, older settings are imported. */
    public static final Setting<String> FIRST_RUN = new Setting<>("first_run", "");
    // The player's action for each remote key: NONE leaves the key to the player's own handling.
    /** The confirm (OK) keys; INFO turns into SELECT while the HUD shows. */
    public static final KeyAction confirmKeyAction = new KeyAction("key_action_confirm", InputEvent2.INFO);
    public static final KeyAction leftKeyAction = new KeyAction("key_action_left", InputEvent2.NONE);
    public static final KeyAction rightKeyAction = new KeyAction("key_action_right", InputEvent2.NONE);
    public static final KeyAction upKeyAction = new KeyAction("key_action_up", InputEvent2.NONE);
    public static final KeyAction downKeyAction = new KeyAction("key_action_down", InputEvent2.NONE);
    /** Left on a seekable stream away from the live edge. */
    public static final KeyAction leftSeekKeyAction = new KeyAction("key_action_left_seek", InputEvent2.REWIND);
    /** Right on a seekable stream away from the live edge. */
    public static final KeyAction rightSeekKeyAction = new KeyAction("key_action_right_seek", InputEvent2.FORWARD);
    public static final KeyAction channelUpKeyAction = new KeyAction("key_action_channel_up", InputEvent2.NEXT);
    public static final KeyAction channelDownKeyAction = new KeyAction("key_action_channel_down", InputEvent2.PREVIOUS);
    public static final KeyAction playPauseKeyAction = new KeyAction("key_action_play_pause", InputEvent2.PLAY_PAUSE);
    public static final KeyAction rewindKeyAction = new KeyAction("key_action_rewind", InputEvent2.REWIND);
    public static final KeyAction fastForwardKeyAction = new KeyAction("key_action_fast_forward", InputEvent2.FORWARD);
    public static final KeyAction volumeUpKeyAction = new KeyAction("key_action_volume_up", InputEvent2.VOLUME_UP);
    public static final KeyAction volumeDownKeyAction = new KeyAction("key_action_volume_down", InputEvent2.VOLUME_DOWN);
    public static final KeyAction muteKeyAction = new KeyAction("key_action_mute", InputEvent2.NONE);
    public static final KeyAction menuKeyAction = new KeyAction("key_action_menu", InputEvent2.MENU);
    public static final KeyAction searchKeyAction = new KeyAction("key_action_search", InputEvent2.SEARCH);
    public static final KeyAction backKeyAction = new KeyAction("key_action_back", InputEvent2.BACK);
    public static final KeyAction redKeyAction = new KeyAction("key_action_red", InputEvent2.NONE);
    public static final KeyAction greenKeyAction = new KeyAction("key_action_green", InputEvent2.NONE);
    public static final KeyAction yellowKeyAction = new KeyAction("key_action_yellow", InputEvent2.NONE);
    public static final KeyAction blueKeyAction = new KeyAction("key_action_blue", InputEvent2.NONE);
    public static final KeyAction pageUpKeyAction = new KeyAction("key_action_page_up", InputEvent2.NONE);
    public static final KeyAction pageDownKeyAction = new KeyAction("key_action_page_down", InputEvent2.NONE);
    public static final KeyAction deleteKeyAction = new KeyAction("key_action_delete", InputEvent2.NONE);
    public static final KeyAction f1KeyAction = new KeyAction("key_action_f1", InputEvent2.NONE);
    public static final KeyAction f2KeyAction = new KeyAction("key_action_f2", InputEvent2.NONE);
    public static final KeyAction f3KeyAction = new KeyAction("key_action_f3", InputEvent2.NONE);
    public static final KeyAction f4KeyAction = new KeyAction("key_action_f4", InputEvent2.NONE);
    public static final KeyAction f5KeyAction = new KeyAction("key_action_f5", InputEvent2.NONE);
    public static final KeyAction f6KeyAction = new KeyAction("key_action_f6", InputEvent2.NONE);
    public static final KeyAction f7KeyAction = new KeyAction("key_action_f7", InputEvent2.NONE);
    public static final KeyAction f8KeyAction = new KeyAction("key_action_f8", InputEvent2.NONE);
    public static final KeyAction f9KeyAction = new KeyAction("key_action_f9", InputEvent2.NONE);
    public static final KeyAction f10KeyAction = new KeyAction("key_action_f10", InputEvent2.NONE);
    public static final KeyAction f11KeyAction = new KeyAction("key_action_f11", InputEvent2.NONE);
    public static final KeyAction f12KeyAction = new KeyAction("key_action_f12", InputEvent2.NONE);

    // The long-press actions, which PrefKeys holds.
    public static final KeyAction okLongPressAction = PrefKeys.confirmKeyAction;
    public static final KeyAction leftLongPressAction = PrefKeys.leftKeyAction;
    public static final KeyAction rightLongPressAction = PrefKeys.rightKeyAction;
    public static final KeyAction upLongPressAction = PrefKeys.upKeyAction;
    public static final KeyAction downLongPressAction = PrefKeys.downKeyAction;
    public static final KeyAction menuLongPressAction = PrefKeys.menuKeyAction;
    /** the clock's position on the player (PrefKeys' "clock_position") */
    public static final PrefKeys<Integer> clockPositionPref = PrefKeys.resizeMode;
    /** clock position key -> (position code, label resource): the table ConfigSupplier(18) builds */
    public static final LazyValue<Map> clockPositions = new LazyValue<>(new ConfigSupplier(18));

    /** The store that the settings are written through. */
    public static final TrackingState trackingState = new TrackingState();
    public static final TrackingState state = trackingState;
    public static final TrackingState store = trackingState;
    public static final TrackingState holder = trackingState;
    public static final TrackingState storage = trackingState;
    public static final TrackingState tracking = trackingState;
    public static final TrackingState shared = trackingState;
    /** The store that track() is handed first, as the callers name it. */
    public static final TrackingState TRACKING_KEY = trackingState;
    /** The store, where the parental settings are written through it. */
    public static final TrackingState parentalGroup = trackingState;
    /** The restricted (parental) code, four digits; null while none is set. */
    public static final Setting<String> restrictedCode = new Setting<>("restricted_code", null);
    /** The code that opens the settings while editing is restricted; null while none is set. */
    public static final Setting<String> settingsCode = new Setting<>("settings_code", null);
    /** Settings, menus and channel editing ask for the settings code. */
    public static final Setting<Boolean> restrictEditing = new Setting<>("restrict_editing", false);

    /*
     * The settings of the settings tree (AppLifecycle slot 6), which the tree's pages name by field.
     * Keys are the field names in snake case (a field that differs from another only in case keeps
     * its name as key); an entry that offers options stores the chosen option's key (default ""),
     * one without options is a switch (default off); the simplified mode is a number (below 0
     * restricted, default 0). None of them needs premium.
     */
    /**
     * The palette a random theme choice applied, whose name the theme entry's random options show
     * (ConfigInvoker); nothing in the tree applies one, so it stays null and the name stays empty.
     */
    public static ThemePalette activePalette;

    // SortOrderMenu's entries (the VOD screen's settings).
    public static final Prefs verticalGallery = new Prefs("vertical_gallery", "");
    public static final Prefs vodSortOrder = new Prefs("vod_sort_order", "");
    public static final Prefs vodPosterSize = new Prefs("vod_poster_size", Boolean.FALSE);
    public static final Prefs vodDescriptions = new Prefs("vod_descriptions", Boolean.FALSE);
    // SettingsScreen's entries.
    public static final Prefs B = new Prefs("b", Boolean.FALSE);
    /** A text setting that SwitchSupplier kind 22 compares (key from the field's name); empty until set. */
    public static final Prefs flags = new Prefs("flags", "");
    public static final Prefs C = new Prefs("c", Boolean.FALSE);
    public static final Prefs D = new Prefs("d", Boolean.FALSE);
    public static final Prefs E = new Prefs("e", "");
    public static final Prefs E1 = new Prefs("e1", Boolean.FALSE);
    public static final Prefs F1 = new Prefs("f1", Boolean.FALSE);
    public static final Prefs F3 = new Prefs("F3", "");
    public static final Prefs I4 = new Prefs("I4", "");
    public static final Prefs J = new Prefs("j", "");
    public static final Prefs K = new Prefs("k", "");
    public static final Prefs N = new Prefs("n", Boolean.FALSE);
    public static final Prefs O = new Prefs("o", Boolean.FALSE);
    public static final Prefs P = new Prefs("p", "");
    public static final Prefs Q = new Prefs("q", Boolean.FALSE);
    public static final Prefs S = new Prefs("s", "");
    public static final Prefs U1 = new Prefs("u1", Boolean.FALSE);
    public static final Prefs V0 = new Prefs("v0", "");
    public static final Prefs Z0 = new Prefs("z0", Boolean.FALSE);
    public static final Prefs Z1 = new Prefs("Z1", "");
    public static final Prefs a2 = new Prefs("a2", "");
    public static final Prefs b2 = new Prefs("b2", "");
    /** The network recording storage's login and password (PrefKeys.recordingLogin/recordingPassword), restored by RecordingStartTask when a check fails. */
    public static final Prefs RECORDING_PRIMARY = new Prefs("recording_login", "");
    public static final Prefs RECORDING_SECONDARY = new Prefs("recording_password", "");
    public static final Prefs f2 = new Prefs("f2", "");
    public static final Prefs i4 = new Prefs("i4", "");
    public static final Prefs n1 = new Prefs("n1", "");
    public static final Prefs q0 = new Prefs("q0", Boolean.FALSE);
    public static final Prefs q1 = new Prefs("q1", Boolean.FALSE);
    public static final Prefs s3 = new Prefs("s3", "");
    public static final Prefs t3 = new Prefs("t3", "");
    public static final Prefs u3 = new Prefs("u3", "");
    public static final Prefs v3 = new Prefs("v3", "");
    public static final Prefs x1 = new Prefs("x1", Boolean.FALSE);
    public static final Prefs x3 = new Prefs("x3", "");
    public static final Prefs y = new Prefs("y", Boolean.FALSE);
    public static final Prefs y3 = new Prefs("y3", "");
    // ActionMenus's entries.
    public static final Prefs A = new Prefs("a", Boolean.FALSE);
    public static final Prefs C0 = new Prefs("c0", 0L);
    public static final Prefs C1 = new Prefs("c1", "");
    public static final Prefs C4 = new Prefs("c4", Boolean.FALSE);
    public static final Prefs D1 = new Prefs("d1", "");
    public static final Prefs D4 = new Prefs("d4", "");
    public static final Prefs N4 = new Prefs("n4", "");
    public static final Prefs O4 = new Prefs("o4", "");
    public static final Prefs P4 = new Prefs("p4", "");
    public static final Prefs Q0 = new Prefs("Q0", "");
    public static final Prefs Q1 = new Prefs("Q1", Boolean.FALSE);
    public static final Prefs Q3 = new Prefs("Q3", "");
    public static final Prefs R0 = new Prefs("r0", "");
    public static final Prefs S4 = new Prefs("s4", "");
    public static final Prefs T = new Prefs("t", "");
    public static final Prefs V1 = new Prefs("v1", "");
    public static final Prefs W1 = new Prefs("w1", Boolean.FALSE);
    public static final Prefs X1 = new Prefs("X1", Boolean.FALSE);
    public static final Prefs a1 = new Prefs("a1", "");
    public static final Prefs a3 = new Prefs("a3", Boolean.FALSE);
    public static final Prefs d3 = new Prefs("d3", Boolean.FALSE);
    public static final Prefs i0 = new Prefs("i0", Boolean.FALSE);
    public static final Prefs j0 = new Prefs("j0", Boolean.FALSE);
    public static final Prefs k0 = new Prefs("k0", "");
    public static final Prefs l0 = new Prefs("l0", "");
    public static final Prefs q4 = new Prefs("q4", "");
    public static final Prefs r4 = new Prefs("r4", "");
    public static final Prefs u0 = new Prefs("u0", Boolean.FALSE);
    public static final Prefs w4 = new Prefs("w4", Boolean.FALSE);
    public static final Prefs x0 = new Prefs("x0", Boolean.FALSE);
    public static final Prefs y1 = new Prefs("y1", "");
    public static final Prefs z1 = new Prefs("z1", Boolean.FALSE);
    // PlayerDefaults's entries.
    public static final Prefs GROUP_FIVE_FIRST = new Prefs("group_five_first", Boolean.FALSE);
    public static final Prefs GROUP_FIVE_FOURTH = new Prefs("group_five_fourth", Boolean.FALSE);
    public static final Prefs GROUP_FIVE_SECOND = new Prefs("group_five_second", Boolean.FALSE);
    public static final Prefs GROUP_FIVE_SEVENTH = new Prefs("group_five_seventh", "");
    public static final Prefs GROUP_FIVE_SIXTH = new Prefs("group_five_sixth", Boolean.FALSE);
    public static final Prefs GROUP_FIVE_THIRD = new Prefs("group_five_third", "");
    public static final Prefs GROUP_FOUR_FIFTH = new Prefs("group_four_fifth", Boolean.FALSE);
    public static final Prefs GROUP_FOUR_FIRST = new Prefs("group_four_first", Boolean.FALSE);
    public static final Prefs GROUP_FOUR_FOURTH = new Prefs("group_four_fourth", "");
    public static final Prefs GROUP_FOUR_SECOND = new Prefs("group_four_second", "");
    public static final Prefs GROUP_FOUR_SEVENTH = new Prefs("group_four_seventh", "");
    public static final Prefs GROUP_FOUR_SIXTH = new Prefs("group_four_sixth", Boolean.FALSE);
    public static final Prefs GROUP_FOUR_THIRD = new Prefs("group_four_third", "");
    public static final Prefs GROUP_THREE_FIRST = new Prefs("group_three_first", "");
    public static final Prefs GROUP_THREE_SECOND = new Prefs("group_three_second", Boolean.FALSE);
    public static final Prefs GROUP_THREE_SEVENTH = new Prefs("group_three_seventh", Boolean.FALSE);
    /** PlayerDefaults' "Use local ch numbers" switch (ReturnLambda 23 copies it into ChannelFilters.useDefaultListNumbering), which the start step reads as channelFilter: the same key */
    public static final Prefs GROUP_THREE_SIXTH = new Prefs("channel_filter", Boolean.FALSE);
    public static final Prefs GROUP_THREE_THIRD = new Prefs("group_three_third", "");
    public static final Prefs GROUP_TWO_FIRST = new Prefs("group_two_first", "");
    public static final Prefs GROUP_TWO_FOURTH = new Prefs("group_two_fourth", Boolean.FALSE);
    public static final Prefs GROUP_TWO_SECOND = new Prefs("group_two_second", "");
    /** PlayerDefaults' switch whose change (SwitchLambda 25) copies flagOption into ChannelFilters.enabled: the same key */
    public static final Prefs GROUP_TWO_SIXTH = new Prefs("flag_option", Boolean.FALSE);
    /** the channel logo source (PlayerDefaults' item: no, auto, prov, file, epg); the same key as streamResolverMode, which StreamResolver.mode is read from */
    public static final Prefs SUBGROUP_FIRST = new Prefs("stream_resolver_mode", "");
    public static final Prefs SUBGROUP_FOURTH = new Prefs("subgroup_fourth", Boolean.FALSE);
    public static final Prefs SUBGROUP_SECOND = new Prefs("subgroup_second", Boolean.FALSE);
    public static final Prefs SUBGROUP_THIRD = new Prefs("subgroup_third", Boolean.FALSE);
    // SettingsDefaults3's entries.
    public static final Prefs DETAIL_CHOICE = new Prefs("detail_choice", Boolean.FALSE);
    public static final Prefs DETAIL_EXTRA = new Prefs("detail_extra", Boolean.FALSE);
    public static final Prefs DETAIL_LINK = new Prefs("detail_link", Boolean.FALSE);
    public static final Prefs DISPLAYED_VALUE = new Prefs("displayed_value", "");
    public static final Prefs INTERNAL_VALUE = new Prefs("internal_value", "");
    public static final Prefs NESTED_OPTION = new Prefs("nested_option", Boolean.FALSE);
    public static final Prefs SECTION_FIRST = new Prefs("section_first", "");
    public static final Prefs SECTION_SECOND = new Prefs("section_second", Boolean.FALSE);
    public static final Prefs SECTION_THIRD = new Prefs("section_third", "");
    public static final Prefs VALUE_OPTION = new Prefs("value_option", "");


    // DefaultConfig's, DefaultSettingsSet's, DefaultSettings' and PresetTable's entries (a name that
    // says switch or choice is one; else an entry with options is a choice, one without a switch).
    public static final Prefs DESCRIBED_OPTION = new Prefs("described_option", "");
    public static final Prefs DESCRIPTION_ENTRY = new Prefs("description_entry", Boolean.FALSE);
    public static final Prefs GROUP_ACTION = new Prefs("group_action", Boolean.FALSE);
    public static final Prefs GROUP_LABELED_VALUE = new Prefs("group_labeled_value", "");
    public static final Prefs GROUP_MENU_ENTRY = new Prefs("group_menu_entry", Boolean.FALSE);
    public static final Prefs LABELED_VALUE = new Prefs("labeled_value", "");
    public static final Prefs LABEL_ENTRY = new Prefs("label_entry", Boolean.FALSE);
    public static final Prefs LAST_GROUP_FIRST = new Prefs("last_group_first", Boolean.FALSE);
    public static final Prefs LAST_GROUP_FOURTH = new Prefs("last_group_fourth", Boolean.FALSE);
    public static final Prefs LAST_GROUP_SECOND = new Prefs("last_group_second", Boolean.FALSE);
    public static final Prefs LAST_GROUP_THIRD = new Prefs("last_group_third", Boolean.FALSE);
    public static final Prefs LOCALIZED_ENTRY = new Prefs("localized_entry", Boolean.FALSE);
    public static final Prefs MAIN_CHOICE_FIFTH = new Prefs("main_choice_fifth", "");
    public static final Prefs MAIN_CHOICE_FIRST = new Prefs("main_choice_first", "");
    /** DefaultSettingsSet's switch whose change (MenuEntryFunction 1) starts casting when castEnabled is on: the same key and default */
    public static final Prefs MAIN_CHOICE_FOURTH = new Prefs("cast_enabled", Boolean.TRUE);
    /** DefaultSettingsSet's sports switch, whose change (ActionDispatcher3 2) refreshes the sports guide that reads SettingsDefaults2.sportsGuideSetting: the same key and default */
    public static final Prefs MAIN_CHOICE_SECOND = new Prefs("sports_guide_setting", Boolean.FALSE);
    public static final Prefs MAIN_CHOICE_THIRD = new Prefs("main_choice_third", "");
    public static final Prefs MAIN_SWITCH_FIFTH = new Prefs("main_switch_fifth", Boolean.FALSE);
    /** The main screen settings' switches of the sections they name (the live section, the guide, DVR): on while offered. */
    public static final Prefs MAIN_SWITCH_FIRST = new Prefs("main_switch_first", Boolean.TRUE);
    public static final Prefs MAIN_SWITCH_FOURTH = new Prefs("main_switch_fourth", Boolean.TRUE);
    public static final Prefs MAIN_SWITCH_SECOND = new Prefs("main_switch_second", Boolean.TRUE);
    public static final Prefs MAIN_SWITCH_SIXTH = new Prefs("main_switch_sixth", Boolean.FALSE);
    public static final Prefs MAIN_SWITCH_THIRD = new Prefs("main_switch_third", Boolean.FALSE);
    public static final Prefs MENU_CHOICE = new Prefs("menu_choice", "");
    public static final Prefs PLAYER_MENU_OPTION = new Prefs("player_menu_option", "");
    public static final Prefs PLAYER_TOGGLE = new Prefs("player_toggle", Boolean.FALSE);
    public static final Prefs RANGE_CHOICE = new Prefs("range_choice", "");
    public static final Prefs RANGE_SETTING = new Prefs("range_setting", 0L);
    public static final Prefs TEXT_SWITCH = new Prefs("text_switch", Boolean.FALSE);
    public static final Prefs TOP_OPTION_FIFTH = new Prefs("top_option_fifth", Boolean.FALSE);
    public static final Prefs TOP_OPTION_FIRST = new Prefs("top_option_first", Boolean.FALSE);
    public static final Prefs TOP_OPTION_FOURTH = new Prefs("top_option_fourth", "");
    /** DefaultSettingsSet's switch whose change (ContextActionFunction 17) hands playerOption to the main controller: the same key */
    public static final Prefs TOP_OPTION_SECOND = new Prefs("player_option", Boolean.FALSE);
    public static final Prefs TOP_OPTION_SIXTH = new Prefs("top_option_sixth", Boolean.FALSE);
    public static final Prefs TOP_OPTION_THIRD = new Prefs("top_option_third", Boolean.FALSE);
    public static final Prefs W0 = new Prefs("w0", "");
    public static final Prefs X0 = new Prefs("X0", Boolean.FALSE);
    public static final Prefs Y0 = new Prefs("Y0", Boolean.FALSE);
    public static final Prefs b3 = new Prefs("b3", Boolean.FALSE);
    public static final Prefs c3 = new Prefs("c3", Boolean.FALSE);
    public static final Prefs e3 = new Prefs("e3", Boolean.FALSE);
    public static final Prefs extraActionPref = new Prefs("extra_action_pref", "");
    public static final Prefs extraChoicePref = new Prefs("extra_choice_pref", "");
    public static final Prefs f3 = new Prefs("f3", "");
    public static final Prefs g3 = new Prefs("g3", "");
    public static final Prefs i3 = new Prefs("i3", "");
    public static final Prefs leadingDetailPref = new Prefs("leading_detail_pref", Boolean.FALSE);
    /** the codec page's first item (DefaultSettings): the player engine, codecMode */
    public static final Prefs leadingItemPref = new Prefs("codec_mode", "");
    public static final Prefs m3 = new Prefs("m3", Boolean.FALSE);
    public static final Prefs n3 = new Prefs("n3", Boolean.FALSE);
    public static final Prefs o3 = new Prefs("o3", Boolean.FALSE);
    public static final Prefs p3 = new Prefs("p3", Boolean.FALSE);
    public static final Prefs q3 = new Prefs("q3", Boolean.FALSE);
    public static final Prefs sectionActionPref = new Prefs("section_action_pref", "");
    public static final Prefs sectionChoicePref = new Prefs("section_choice_pref", "");
    public static final Prefs sectionFlagPref = new Prefs("section_flag_pref", Boolean.FALSE);
    public static final Prefs sectionHeadPref = new Prefs("section_head_pref", Boolean.FALSE);
    public static final Prefs sectionOptionPref = new Prefs("section_option_pref", "");
    public static final Prefs t1 = new Prefs("t1", Boolean.FALSE);
    public static final Prefs trailingActionPref = new Prefs("trailing_action_pref", "");

    // Settings that the settings lambdas and the player's key dialog read as Prefs.
    /** a text that differs from its default selects MenuEntryFunction's first message */
    public static final Prefs customValue = new Prefs("custom_value", "");
    /** four digits, else SettingsOption clears it */
    public static final Prefs pinCode = new Prefs("pin_code", "");
    /** shown while not below 0 (SettingsOption) */
    public static final Prefs offsetOption = new Prefs("offset_option", 0L);
    /** below 0 a negative, above 0 a positive offset (ActionInvoker) */
    public static final Prefs timeOffset = new Prefs("time_offset", 0L);
    /** the overlay's size name; "Huge" and "Giant" keep it up longer (ShowChannelTask) */
    public static final Prefs sizeLabel = new Prefs("size_label", "");
    /** The device the app runs on, as the settings see it (SwitchFunction3 15 asks whether it is limited). */
    public static final Device device = new Device();

    public static final class Device {
        /** A limited device: Android's low-RAM class (ActivityManager.isLowRamDevice). */
        public boolean isLimited() {
            android.content.Context context = studio.daldefen.ottnavigator.BaseApplication.context;
            if (context == null) {
                return false;
            }
            android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
            return manager != null && manager.isLowRamDevice();
        }
    }

    /** A setting's key by name (SettingsLambda2 kind 20 reads the default one). */
    public static final class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }
    }

    /** The default key, named after the field (snake case). */
    public static final Key defaultKey = new Key("default_key");
    public static final Prefs primaryPlayerKey = new Prefs("primary_player_key", Boolean.FALSE);
    public static final Prefs secondaryPlayerKey = new Prefs("secondary_player_key", "");
    public static final Prefs extraPlayerKey = new Prefs("extra_player_key", Boolean.FALSE);
    /** The UI language as a tree entry: the key LocaleUtil reads (uiLanguage's); the settings sync applies it at once. */
    public static final Prefs LANGUAGE = new Prefs(uiLanguage.key, "");

    /**
     * The one tree entry that the settings reset (CacheClearTask kind 1) leaves as it is. The tree
     * names no key for it: the key is the field's name.
     */
    public static final Prefs PRESERVED = new Prefs("preserved", "");

    /**
     * The player's option labels (PlayerKeyHandler's action 56 lists them): each action's stored key
     * with its title, in the actions' order; the chosen key goes to the player's input. NONE is no
     * option.
     */
    public static final SynchronizedLazyImpl<java.util.Map<String, ValueProvider>> optionLabels = new SynchronizedLazyImpl<>(() -> {
        java.util.Map<String, ValueProvider> labels = new java.util.LinkedHashMap<>();
        for (InputEvent2 action : InputEvent2.values()) {
            if (action != InputEvent2.NONE && action.key != null) {
                labels.put(action.key, ValueProvider.of(action.getTitle()));
            }
        }
        return labels;
    });

    /** The app-wide switches that are read as methods (SwitchLambda2 kind 19). */
    public static final Global global = new Global();

    public static final class Global {
        /**
         * The ExoPlayer workaround switch named by the member (SwitchLambda2 kind 19 answers false
         * while it is on). The tree gives no key: the member name's; off by default.
         */
        public boolean exoLinuxHackEnabled() {
            return store().getBoolean("exo_linux_hack_enabled", false);
        }
    }

    /**
     * Entries that the menu lambdas and the player read with no key in the tree: the key is the
     * field's name. overlayImage is the player's overlay image choice as a number (ActionInvoker 28).
     */
    public static final Prefs shortcutOption = new Prefs("shortcut_option", Boolean.FALSE);
    public static final Prefs overlayImage = new Prefs("overlay_image", 0L);

    /** The registry object, as the menu lambdas name it (ContextActionFunction 18). */
    public static final Prefs current = INSTANCE;

    /** Every tree entry, in the order they were made: what the settings sync walks (SyncResponseHandler). */
    public static final SynchronizedLazyImpl<Prefs[]> ALL_KEYS = new SynchronizedLazyImpl<>(() -> {
        synchronized (ALL) {
            return ALL.toArray(new Prefs[0]);
        }
    });

    /** The stored setting behind a tree entry; null for the registry object INSTANCE. */
    public final PrefKeys<Object> setting;
    /** Needs premium: without it the entry shows the premium notice instead of its value. */
    public final boolean g;
    /** A switch (on/off) rather than a choice among options. */
    public final boolean isSwitch;
    /** The store key; null for INSTANCE. */
    public final String key;
    /** What a change of this entry is reported as (ContinuationAdapter 4): its key. */
    public final String context;
    /** Stored as a boolean (the same as isSwitch). */
    public final boolean isBoolean;
    /** Taken over by the settings sync: its setting goes into the settings export (PrefKeys.exportable). */
    public final boolean enabled;

    private Prefs() {
        this.setting = null;
        this.g = false;
        this.isSwitch = false;
        this.key = null;
        this.context = null;
        this.isBoolean = false;
        this.enabled = false;
    }

    private Prefs(String key, Object defaultValue) {
        this.setting = PrefKeys.forKey(key, defaultValue);
        this.g = false;
        this.isSwitch = defaultValue instanceof Boolean;
        this.key = key;
        this.context = key;
        this.isBoolean = this.isSwitch;
        this.enabled = this.setting.exportable;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /** The value in the store, or null while none is stored (the setting then reads as its default). */
    public final Object getStoredValue() {
        return key == null ? null : PrefKeys.store().getAll().get(key);
    }

    /** Writes several tree entries at once (a null value clears the entry's stored value). */
    public static final class Tracker {
        private Tracker() {
        }

        /** Stores each entry's value whose stored value differs from it, in one edit; sync commits. */
        public static void updateIfChanged(java.util.Map<Prefs, Object> values, boolean sync) {
            java.util.LinkedHashMap<PrefKeys<?>, Object> changed = new java.util.LinkedHashMap<>();
            for (java.util.Map.Entry<Prefs, Object> entry : values.entrySet()) {
                Prefs pref = entry.getKey();
                if (pref.setting != null && !java.util.Objects.equals(pref.getStoredValue(), entry.getValue())) {
                    changed.put(pref.setting, entry.getValue());
                }
            }
            if (!changed.isEmpty()) {
                PrefKeys.Companion.setAll(changed, sync);
            }
        }
    }

    /** The default value as text, as the settings sync compares it. */
    public final String getDefaultValue() {
        return defaultText();
    }

    /** The switch's state. */
    public final boolean readBoolean(boolean refresh) {
        return setting.getBoolean(refresh);
    }

    /** The number stored. */
    public final long readLong(boolean refresh) {
        return setting.getLong(refresh);
    }

    /** The stored value as text: the key of the chosen option. */
    /** The stored switch, as readBoolean(refresh) reads it (the name SortOrderMenu calls). */
    public final boolean getBool(boolean refresh) {
        return readBoolean(refresh);
    }

    public final String readString(boolean refresh) {
        Object value = setting.get(refresh);
        return value == null ? null : String.valueOf(value);
    }

    /** The default value as text: the option that a reset chooses. */
    public final String defaultText() {
        Object value = setting.defaultValue();
        return value == null ? null : String.valueOf(value);
    }

    public final String getString(boolean refresh) {
        return readString(refresh);
    }

    public final long getLong(boolean refresh) {
        return readLong(refresh);
    }

    public final long getNumber(boolean refresh) {
        return readLong(refresh);
    }

    public final boolean isEnabled(boolean refresh) {
        return readBoolean(refresh);
    }

    /** The switch's state, as readBoolean(refresh) reads it (the names the toggles call). */
    public final boolean getBoolean(boolean refresh) {
        return readBoolean(refresh);
    }

    public final boolean getFlag(boolean refresh) {
        return readBoolean(refresh);
    }

    /** The stored text, or the default when none is stored (readString reads it so). */
    public final String getFlagOrDefault(boolean refresh) {
        return readString(refresh);
    }

    /** The stored value as text, the key of the chosen option, as readString(refresh) reads it (a text entry's dialog starts from it). */
    public final String getKey(boolean refresh) {
        return readString(refresh);
    }

    /** Every tree entry, in the order they were made (ALL_KEYS holds one such array). */
    public static Prefs[] values() {
        synchronized (ALL) {
            return ALL.toArray(new Prefs[0]);
        }
    }

    /** The number stored, as readLong(refresh) reads it. */
    public final long read(boolean refresh) {
        return readLong(refresh);
    }

    public final Object getDefault() {
        return setting.defaultValue();
    }

    public final String getDefaultString() {
        return defaultText();
    }

    /** The switch's state read afresh. */
    public static boolean readBooleanNow(Prefs pref) {
        return pref.readBoolean(true);
    }

    /** The stored value read afresh, as text. */
    public static String readStringNow(Prefs pref) {
        return pref.readString(true);
    }

    /** The setting itself, which must be given. */
    public static Prefs checkNotNull(Prefs pref) {
        if (pref == null) {
            throw new NullPointerException("pref");
        }
        return pref;
    }

    /** The preferences file that the settings are stored in. */
    public static SharedPreferences of(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    static SharedPreferences store() {
        Context context = BaseApplication.instance;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * One stored setting of type T (Boolean, Long, Integer or String): a setting of the one registry,
     * PrefKeys, which reads, converts, writes and lists it for the settings export.
     */
    public static final class Setting<T> extends PrefKeys<T> {
        public Setting(String key, T defaultValue) {
            super(key, defaultValue);
        }

        /** The value read last (read once if it wasn't yet). */
        public T getValue() {
            return get(false);
        }

        public int getInt(boolean refresh) {
            return (int) getLong(refresh);
        }

        public int getInt() {
            return getInt(true);
        }

        public String getString() {
            return getString(true);
        }
    }

    /** A remote key's player action, stored as the action's key (InputEvent2.key). */
    public static final class KeyAction {
        public final Setting<String> setting;
        public final InputEvent2 defaultAction;

        public KeyAction(String key, InputEvent2 defaultAction) {
            this.setting = new Setting<>(key, defaultAction.key);
            this.defaultAction = defaultAction;
        }

        /** The stored action; a stored key that names no action gives the default. */
        public InputEvent2 getAction() {
            String key = setting.get(true);
            for (InputEvent2 action : InputEvent2.values()) {
                if (action.key.equals(key)) {
                    return action;
                }
            }
            return defaultAction;
        }

        public void setAction(InputEvent2 action) {
            setting.set(action.key);
        }
    }

    /** The settings store: the preferences file that every Setting reads and writes. */
    public static final class TrackingState {
        public static SharedPreferences getPreferences() {
            return store();
        }

        /** The store was written around the settings (a restored sync): each setting reads it again. */
        public final void notifyChanged() {
            PrefKeys.reloadAll();
        }

        /** Opens the preferences file before a batch of writes (TaskSupplier kind 0's editor). */
        public final void init() {
            store();
        }

        /** The preferences file, for the callers that store whole documents in it (providers). */
        public final SharedPreferences getPrefs() {
            return store();
        }

        /** Every stored value by key. */
        public final java.util.Map<String, ?> getAll() {
            return store().getAll();
        }

        /** The keys that hold a stored value. */
        public final java.util.Set<String> getKeys() {
            return store().getAll().keySet();
        }

        /** The parental lock is on: its mode is 0 or above (lockMode; below 0 no item is locked). */
        public final boolean isActive() {
            return (int) lockMode.getValue(true) >= 0;
        }

        /** Stores value under setting (null removes it). */
        @SuppressWarnings("unchecked")
        public static void put(TrackingState store, Setting setting, Object value) {
            setting.set(value);
        }

        public static void setValue(TrackingState store, Setting setting, Object value) {
            put(store, setting, value);
        }

        /**
         * Stores value under a setting, given as a Setting or as a Prefs entry (its stored
         * setting): the last opened search link, a number typed into a settings dialog.
         */
        @SuppressWarnings("unchecked")
        public final void track(TrackingState store, Object setting, Object value) {
            PrefKeys<Object> target = setting instanceof Prefs ? ((Prefs) setting).setting : (PrefKeys<Object>) setting;
            target.set(value);
        }
    }
}
