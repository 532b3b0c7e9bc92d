/*
 * Declares the app's setting keys as static constants. These are Labels entries keyed either by
 * string-table calls or by plain snake-case literals, typed ConfigKeys and PrefKeys, and
 * references to launcher settings held by Prefs. There are no methods: every field is built once,
 * in declaration order, when the class is first used. The alias fields refer to the same objects
 * as their sources, so state read or set through either name is shared.
 */
package unnamed;

import studio.daldefen.ottnavigator.AppGlobals;

/**
 * Holds only static fields; callers use the fields directly and never create an instance.
 */
public final class SettingsDefaults2 {
    /** The version whose migrations ran last (MigrationRunner); 0 before the first run. */
    public static final Labels lastVersion = new Labels("last_version", false, null, false, null, false, null, 0);
    /** "new" when the app first ran as this install, set once by MigrationRunner.onFirstRun. */
    public static final Labels installState = new Labels("install_state", false, null, false, null, false, null, 0);

    /**
     * The keys of the option entries come from string-table and decoder calls made during class
     * initialization. If any of these calls throws, initialization fails and every field in this
     * class becomes unreachable for the rest of the process.
     */
    public static final Labels optionA4 = new Labels(StringTable1.decode(3), true, null, false, null, false, null, 3572);
    public static final Labels optionB = new Labels(StringTable2.decodeString(0), false, null, false, null, false, null, 3574);
    /**
     * The third argument of some entries is a supplier object selected by a variant number;
     * entries that pass null there supply none.
     */
    public static final Labels optionC = new Labels(StringDecoder20.decryptString(1), false, new IndexSupplier(13), false, null, false, null, 3578);
    public static final Labels optionD = new Labels(StringTable3.decodeString(1), false, null, false, null, true, null, 3582);
    public static final Labels optionE = new Labels(StringTable4.decode(2), false, null, false, null, true, null, 3582);
    public static final Labels optionF = new Labels(StringTable5.decode(0), false, null, false, null, true, null, 3582);
    public static final Labels optionG = new Labels(StringTable6.decode(1), false, null, false, null, true, null, 3582);
    public static final Labels optionH = new Labels(StringDecoder42.decode(4), false, null, false, null, true, null, 3582);
    public static final Labels optionI = new Labels(StringTable8.decode(0), false, null, false, null, true, null, 3582);
    /**
     * StringTable9 is read at index 3 here and at index 2 for optionY; each call runs once, at
     * class initialization.
     */
    public static final Labels optionJ = new Labels(StringTable9.decode(3), false, null, false, null, true, null, 3582);
    public static final Labels optionK = new Labels(StringTable10.lookup(2), false, null, false, null, true, null, 3582);
    public static final Labels optionL = new Labels(StringTable11.decode(3), false, null, false, null, true, null, 3582);
    public static final Labels optionM = new Labels(StringTable12.str(4), false, null, false, null, true, null, 3582);
    public static final Labels optionN = new Labels(StringDecoder28.decode(4), false, null, false, null, true, null, 3582);
    public static final Labels optionO = new Labels(StringDecoderB3.decryptString(2), false, null, false, null, false, null, 3580);
    public static final Labels optionP = new Labels(StringTable13.decodeEntry(1), false, null, false, null, false, null, 3574);
    public static final Labels optionQ = new Labels(StringTable14.decodeString(0), false, null, false, null, false, null, 3540);
    public static final Labels optionR = new Labels(StringTable15.decode(3), false, null, false, null, true, null, 3572);
    public static final Labels optionS = new Labels(StringTable16.getString(3), false, null, false, null, true, null, 3572);
    /**
     * Only this entry, optionBigB and optionBigJ pass a seventh argument; of the three, only
     * optionBigB and optionBigJ also pass a fifth.
     */
    public static final Labels optionT = new Labels(StringTable17.lookupString(2), false, new ProvisionFactory(12), true, null, false, new SizedFactory(16), 2282);
    public static final Labels optionU = new Labels(StringTable19.decodeString(0), false, null, false, null, false, null, 3540);
    public static final Labels optionV = new Labels(StringDecoder35.decodeString(3), false, null, false, null, true, null, 3582);
    public static final Labels optionW = new Labels(StringDecoderB4.decode(0), false, null, false, null, true, null, 3582);
    public static final Labels optionX = new Labels(StringTable21.decodeString(2), false, null, false, null, true, null, 3582);
    public static final Labels optionY = new Labels(StringTable9.decode(2), false, new ValueFactory2(18), false, null, true, null, 3578);
    public static final Labels optionZ = new Labels(StringTable22.getString(3), false, new TaskSupplier(8), true, null, true, null, 3562);
    public static final Labels optionBigA = new Labels(StringTable42.getString(3), false, new LazyValueSupplier2(18), true, null, true, null, 3562);
    /**
     * One of the entries that fill the third, fifth and seventh arguments, each with its own
     * supplier object.
     */
    public static final Labels optionBigB = new Labels(StringTable21.decodeString(3), false, new DefaultValueSupplier(20), false, new StartupTask(19), true, new LazyValueSupplier(16), 2202);
    /**
     * SwitchSupplier variant 17 returns StringTable20.getString(4), computing it again on every
     * invoke because SwitchSupplier caches nothing.
     */
    public static final Labels optionBigC = new Labels(MessageResources.lookup(3), false, new SwitchSupplier(17), true, null, true, null, 3562);
    public static final Labels optionBigD = new Labels(StringDecoderA2.decode(3), false, new LazyValueSupplier2(17), true, null, true, null, 3306);
    public static final Labels optionBigE = new Labels(ExtensionTable.get(4), false, new ConfigSupplier(13), true, null, true, null, 3562);
    public static final Labels optionBigF = new Labels(StringTable23.decode(0), false, null, false, null, true, null, 3582);
    public static final Labels optionBigG = new Labels(PackedStringTableAlt.decodeString(4), false, null, false, null, true, null, 3582);
    public static final Labels optionBigH = new Labels(StringDecoderA.decode(0), false, null, false, null, true, null, 3582);
    public static final Labels optionBigI = new Labels(PackedStringTable2.decodeString(0), false, new SizedFactory(17), true, null, true, null, 3306);
    /**
     * Like optionBigB, this entry passes suppliers in the third, fifth and seventh positions.
     */
    public static final Labels optionBigJ = new Labels(StringTable52.decode(1), false, new TaskSwitch(19), false, new DeferredValueTask(22), true, new IndexSupplier(15), 2490);
    public static final Labels optionBigK = new Labels(StringDecoder34.decode(0), false, new ConstantSupplier(12), false, null, true, null, 3578);
    public static final Labels optionBigL = new Labels(ConfigStrings.lookup(3), false, null, false, null, true, null, 3582);
    public static final Labels optionBigM = new Labels(StringTable51.decode(4), false, null, false, null, true, null, 3326);
    /**
     * The only entry whose fourth argument is computed rather than literal.
     * AppGlobals.secondaryFlag is read once, at class initialization, so later changes to the flag
     * do not reach this entry.
     */
    public static final Labels optionBigN = new Labels(ResourceStrings3.decode(2), false, new ProvisionFactory(14), !AppGlobals.secondaryFlag, null, true, null, 3562);
    public static final Labels optionBigO = new Labels(StringDecoder4.decode(4), false, new ConfigSupplier(14), false, null, true, null, 3578);
    public static final Labels optionBigP = new Labels(StringTable27.decryptEntry(1), false, new ConstantSupplier(10), false, null, true, null, 3290);
    public static final Labels optionBigQ = new Labels(StringTable24.decodeString(1), false, new ConfigSupplier(12), true, null, true, null, 3562);
    public static final Labels optionBigR = new Labels(StringTable26.getString(0), false, new ValueProvider4(8), false, null, true, null, 3290);
    public static final Labels optionBigS = new Labels(StringTable28.decode(3), false, new ValueProvider2(12), false, null, true, null, 3290);
    public static final Labels optionBigT = new Labels(StringTable30.getString(3), false, new DefaultValueSupplier2(16), true, null, true, null, 3562);
    public static final Labels optionBigU = new Labels(StringTable55.decode(3), false, null, false, null, true, null, 3582);
    /**
     * One of the six entries, together with optionA4, optionBigW, optionBigX, optionBigZ and
     * optionA0, that pass true as the second argument.
     */
    public static final Labels optionBigV = new Labels(StringTable32.decodeString(2), true, null, false, null, true, null, 3580);
    public static final Labels optionBigW = new Labels(StringTable18.decodeString(4), true, null, true, null, true, null, 3564);
    public static final Labels optionBigX = new Labels(StringTable33.decodeString(4), true, null, false, null, true, null, 3580);
    public static final Labels optionBigY = new Labels(TextResources.lookup(2), false, null, false, null, true, null, 3582);
    /**
     * SwitchSupplier variant 18 flips this entry: it reads isEnabled and writes the opposite with
     * setEnabled.
     */
    public static final Labels optionBigZ = new Labels(StringDecoder38.decode(1), true, null, true, null, false, null, 3564);
    public static final Labels optionA0 = new Labels(XorStringTable4.decode(3), true, null, true, null, true, null, 3564);
    public static final Labels optionB0 = new Labels(StringTable31.decode(3), false, new ValueFactory2(17), true, null, true, null, 3562);
    public static final Labels optionC0x = new Labels(StringTable34.decode(2), false, new ActionRunner2(15), true, null, false, null, 3562);
    public static final Labels optionD0 = new Labels(StringTable35.decode(0), false, new SwitchingSupplier(17), true, null, false, null, 3562);
    public static final Labels optionE0 = new Labels(StringTable36.lookup(2), false, new TaskSupplier(7), true, null, false, null, 3562);
    public static final Labels optionF0 = new Labels(StringTable37.decode(3), false, new DefaultValueSupplier(19), true, null, false, null, 3306);
    /**
     * StringTable37 is read at index 0 here, index 3 for optionF0 and index 4 for optionN0.
     */
    public static final Labels optionG0 = new Labels(StringTable37.decode(0), false, new StartupTask(18), false, null, true, null, 3322);
    public static final Labels optionH0 = new Labels(StringTable38.decodeString(1), false, new LazyValueSupplier(15), false, null, true, null, 3322);
    /**
     * SwitchSupplier variant 16 returns StringDecoder26.decode(2), computed again on each invoke.
     */
    public static final Labels optionI0 = new Labels(StringDecoder45.decode(2), false, new SwitchSupplier(16), false, null, true, null, 3290);
    public static final Labels optionJ0 = new Labels(StringTable39.decode(4), false, new TaskSwitch(18), false, null, true, null, 3546);
    public static final Labels optionK0 = new Labels(StringTable25.getString(3), false, new DeferredValueTask(21), false, null, true, null, 3546);
    public static final Labels optionL0 = new Labels(StringTable7.decodeString(3), false, null, false, null, true, null, 3582);
    public static final Labels optionM0 = new Labels(StringTable40.decodeString(1), false, new IndexSupplier(14), true, null, true, null, 3562);
    public static final Labels optionN0 = new Labels(StringTable37.decode(4), false, null, false, null, true, null, 3582);
    public static final Labels optionO0 = new Labels(StringTable41.decode(1), false, null, false, null, true, null, 3582);
    public static final Labels optionP0 = new Labels(StringTable29.decode(1), false, new ConstantSupplier(11), false, null, true, null, 3546);
    public static final Labels optionQ0 = new Labels(StringTable44.decodeString(1), false, new ProvisionFactory(13), false, null, true, null, 3546);
    public static final Labels optionR0 = new Labels(StringTable43.decode(3), false, null, false, null, false, null, 3580);
    public static final Labels optionS0 = new Labels(StringTable4.decode(3), false, null, false, null, false, null, 3572);
    public static final Labels optionT0 = new Labels(StringDecoder1.decode(4), false, null, true, null, false, null, 3564);
    public static final Labels optionU0 = new Labels(StringTable30.getString(2), false, null, true, null, false, null, 3564);
    public static final Labels optionV0 = new Labels(StringTable46.decode(0), false, null, false, null, false, null, 3582);
    public static final Labels optionW0 = new Labels(StringTable47.getString(0), false, null, false, null, false, null, 3582);
    public static final Labels optionX0 = new Labels(StringTable48.decode(3), false, null, false, null, true, null, 3582);
    public static final Labels optionY0 = new Labels(StringDecoder8.decode(0), false, new ValueProvider4(9), true, null, false, null, 3562);
    public static final Labels optionZ0 = new Labels(StringTable49.decodeEntry(4), false, new ValueProvider2(13), true, null, false, null, 3562);
    public static final Labels optionBigA0 = new Labels(StringTable50.decode(2), false, new DefaultValueSupplier2(17), true, null, true, null, 3562);
    public static final Labels optionBigB0 = new Labels(StringDecoderTwo.decode(1), false, new ActionRunner2(16), true, null, false, null, 3562);
    public static final Labels optionBigC0 = new Labels(ConstStringsB.decode(3), false, new SwitchingSupplier(18), true, null, false, null, 3562);

    // Settings that the screens and the player read (keys: the names in snake case).
    public static final Labels categoryOrder = new Labels("category_order", false, null, false, null, false, null, 0);
    /**
     * From here on, the keys are literal strings, so these entries do not depend on any table
     * lookup.
     */
    public static final Labels glowIntensity = new Labels("glow_intensity", false, null, false, null, false, null, 0);
    public static final Labels limitedRefresh = new Labels("limited_refresh", false, null, false, null, false, null, 0);
    public static final Labels networkCheck = new Labels("network_check", false, null, false, null, false, null, 0);
    /** The list-view layout that the player menu's layout row (PlayerDefaults, Labels.GROUP_ONE_FIRST) sets. */
    public static final Labels displayModeOption = Labels.GROUP_ONE_FIRST;
    public static final Labels layoutTypeOption = new Labels("layout_type_option", false, null, false, null, false, null, 0);
    public static final Labels listHeadingOption = new Labels("list_heading_option", false, null, false, null, false, null, 0);
    /**
     * Typed ConfigKeys entries take a key and a value of their type, unlike the eight-argument
     * Labels form.
     */
    public static final ConfigKeys<Integer> listWidthPercent = new ConfigKeys<>("list_width_percent", 55);
    public static final ConfigKeys<Integer> descriptionSide = new ConfigKeys<>("description_side", -1);
    public static final Labels tileDetails = new Labels("tile_details", false, null, false, null, false, null, 0);
    public static final Labels excludedModes = new Labels("excluded_modes", false, null, false, null, false, null, 0);
    public static final Labels defaultOption = new Labels("default_option", false, null, false, null, false, null, 0);
    public static final Labels stereoModeOption = new Labels("stereo_mode_option", false, null, false, null, false, null, 0);
    public static final Labels seekThumbnails = new Labels("seek_thumbnails", false, null, false, null, false, null, 0);
    public static final Labels categoryKeysSetting = new Labels("category_keys_setting", false, null, false, null, false, null, 0);
    public static final Labels toggleOption = new Labels("toggle_option", false, null, false, null, false, null, 0);
    public static final Labels guideOption = new Labels("guide_option", false, null, false, null, false, null, 0);
    public static final Labels recentEntries = new Labels("recent_entries", false, null, false, null, false, null, 0);
    public static final Labels primaryEditorLabel = new Labels("primary_editor_label", false, null, false, null, false, null, 0);
    public static final Labels secondaryEditorLabel = new Labels("secondary_editor_label", false, null, false, null, false, null, 0);
    public static final Labels tertiaryEditorLabel = new Labels("tertiary_editor_label", false, null, false, null, false, null, 0);
    public static final Labels topFlagFirst = new Labels("top_flag_first", false, null, false, null, false, null, 0);
    public static final Labels topFlagSecond = new Labels("top_flag_second", false, null, false, null, false, null, 0);
    public static final Labels mainFlagFirst = new Labels("main_flag_first", false, null, false, null, false, null, 0);
    public static final Labels mainFlagSecond = new Labels("main_flag_second", false, null, false, null, false, null, 0);
    public static final Labels mainFlagThird = new Labels("main_flag_third", false, null, false, null, false, null, 0);
    public static final Labels vodSortOrder = new Labels("vod_sort_order", false, null, false, null, false, null, 0);
    public static final Labels vodTileLabels = new Labels("vod_tile_labels", false, null, false, null, false, null, 0);
    public static final Labels liveEventCount = new Labels("live_event_count", false, null, false, null, false, null, 0);
    public static final Labels wallpaper = new Labels("wallpaper", false, null, false, null, false, null, 0);
    public static final Labels stereoMode = new Labels("stereo_mode", false, null, false, null, false, null, 0);
    public static final Labels subtitleLanguage = new Labels("subtitle_language", false, null, false, null, false, null, 0);
    public static final Labels timeShiftEnabled = new Labels("time_shift_enabled", false, null, false, null, false, null, 0);
    public static final Labels overrideSetting = new Labels("override_setting", false, null, false, null, false, null, 0);
    public static final Labels labels = new Labels("labels", false, null, false, null, false, null, 0);
    public static final Labels longOkHintShown = new Labels("long_ok_hint_shown", false, null, false, null, false, null, 0);
    public static final Labels catalogToggle = new Labels("catalog_toggle", false, null, false, null, false, null, 0);
    public static final Labels selectedIndex = new Labels("selected_index", false, null, false, null, false, null, 0);
    public static final Labels selectedName = new Labels("selected_name", false, null, false, null, false, null, 0);
    public static final Labels archiveToggle = new Labels("archive_toggle", false, null, false, null, false, null, 0);
    public static final Labels indexVersion = new Labels("index_version", false, null, false, null, false, null, 0);
    /**
     * Unlike most literal-keyed entries, which pass null, this one gives a supplier that yields
     * true; archiveToggle above is a separate key.
     */
    public static final Labels archiveFeature = new Labels("archive_feature", false, () -> true, false, null, false, null, 0);
    public static final Labels selectedProviderIds = new Labels("selected_provider_ids", false, null, false, null, false, null, 0);
    public static final Labels subtitleTextColor = new Labels("subtitle_text_color", false, null, false, null, false, null, 0);
    public static final Labels subtitleBackgroundColor = new Labels("subtitle_background_color", false, null, false, null, false, null, 0);
    public static final Labels subtitleBackgroundOpacity = new Labels("subtitle_background_opacity", false, null, false, null, false, null, 0);
    /** A percentage of the subtitle base size (18 sp), 100 leaving it unscaled. */
    public static final Labels subtitleTextScale = new Labels("subtitle_text_scale", false, () -> 100, false, null, false, null, 0);
    public static final Labels subtitleMargin = new Labels("subtitle_margin", false, null, false, null, false, null, 0);
    public static final Labels clearOnStart = new Labels("clear_on_start", false, null, false, null, false, null, 0);
    public static final Labels featureOption = new Labels("feature_option", false, null, false, null, false, null, 0);
    public static final Labels guideOverlay = new Labels("guide_overlay", false, null, false, null, false, null, 0);
    public static final Labels sectionListSetting = new Labels("section_list_setting", false, null, false, null, false, null, 0);
    public static final Labels currentProvider = new Labels("current_provider", false, null, false, null, false, null, 0);
    public static final Labels storageLevel = new Labels("storage_level", false, null, false, null, false, null, 0);

    // Settings that ConfigKeys and PrefKeys hold.
    /** seconds since the epoch of the last update check */
    public static final ConfigKeys<Integer> lastCheckTime = ConfigKeys.lastCheckTime;
    /** seconds (epoch) of the last guide sync (ConditionalTask kind 0 calls a sync older than 30 days old) */
    public static final ConfigKeys<Integer> lastSyncTime = new ConfigKeys<>("last_sync_time", 0, false);
    /**
     * The same object as PrefKeys.storagePathKey; touching this class also initializes PrefKeys.
     */
    public static final PrefKeys<String> storagePath = PrefKeys.storagePathKey;
    public static final ConfigKeys<Boolean> restrictInDebug = new ConfigKeys<>("restrict_in_debug", false);
    public static final ConfigKeys<Boolean> requireStableNetwork = new ConfigKeys<>("require_stable_network", false);
    public static final ConfigKeys<Boolean> sportsGuideSetting = new ConfigKeys<>("sports_guide_setting", false);
    public static final ConfigKeys<Boolean> dirsFirst = new ConfigKeys<>("dirs_first", false);
    /** below 0: no smooth scrolling */
    public static final ConfigKeys<Integer> smoothScroll = new ConfigKeys<>("smooth_scroll", 0);
    /** the speed overlay's receive and send rate options */
    public static final ConfigKeys<Integer> rxRateSetting = new ConfigKeys<>("rx_rate_setting", 0);
    public static final ConfigKeys<Integer> txRateSetting = new ConfigKeys<>("tx_rate_setting", 0);
    /** rxRateSetting and txRateSetting as settings entries edit them: the same keys, written as text that PrefKeys parses back. */
    public static final Labels rxRateLabels = new Labels("rx_rate_setting", false, () -> 0, false, null, false, null, 0);
    public static final Labels txRateLabels = new Labels("tx_rate_setting", false, () -> 0, false, null, false, null, 0);
    /**
     * The same object as txRateSetting. It must stay below that field: static fields initialize in
     * declaration order, and a qualified read of a field not yet set yields null.
     */
    public static final ConfigKeys<Integer> transferRateOption = txRateSetting;

    // The launcher settings, which Prefs holds.
    public static final Prefs.Setting<Integer> launcherColumns = Prefs.LAUNCHER_COLUMNS;
    public static final Prefs.Setting<String> launcherOrder = Prefs.LAUNCHER_STATE;
    public static final Prefs.Setting<String> launcherExtraApps = Prefs.LAUNCHER_APPS;
}
