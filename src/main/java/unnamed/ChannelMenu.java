/*
 * Builds the option sheets for a single channel. showChannelMenu is the entry point: it drops a
 * null channel, stops while the cached legacy-mode preference is on, and routes adult channels
 * through DialogHelper's prompt when check 1 is enabled. Otherwise it calls
 * showChannelMenu$lambda$14, which fills a sheet with status summaries and actions, each gated by
 * preferences, flags or the host activity type. showChannelEpgMenu builds a smaller sheet for EPG
 * mapping, time shift and logo mapping behind the same legacy gate. Many actions receive the
 * onDone, onChannel and onMenu callbacks, so screens they open can come back here.
 */
package unnamed;

import studio.daldefen.ottnavigator.AppGlobals;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import appnovatica.stbp.R;

import java.util.List;

import np.NPFog;

import unnamed.AppState;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

public final class ChannelMenu {
    /**
     * Returns without a sheet for a null channel or while legacy mode is on. Otherwise it adds up
     * to three entries, each behind its own flag, and shows the sheet even if none was added.
     */
    public static void showChannelEpgMenu(Channel channel, Activity activity, Action onDone, Function1 onChannel, Function1 onMenu) {
        if (channel == null) {
            return;
        }
        // the legacy mode preference is read once and then cached
        Boolean legacyMode = ExitHelper.legacyMode;
        boolean isLegacy;
        if (legacyMode != null) {
            isLegacy = legacyMode;
        } else {
            // Once cached in ExitHelper.legacyMode, the preference is not read again by this
            // method. A later change to Prefs.legacyMode is seen only if that static field is
            // reset.
            isLegacy = Prefs.legacyMode.getBoolean(true);
            ExitHelper.legacyMode = isLegacy;
        }
        if (isLegacy) {
            return;
        }
        // The sheet gets an EditChannelAction carrying all three callbacks as its second argument,
        // unlike the main menu, which passes null.
        EditChannelAction handler = new EditChannelAction(channel, activity, onDone, onChannel, onMenu);
        OptionSheet menu = new OptionSheet(12, handler, channel.tag, false);
        ChannelData cfg = channel.getCachedInfo();
        if (!AppGlobals.disabledFlag) {
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(R.string.map_channel_to_epg), null, null, false, false, null, 1910, null, null, null, null, false, null, null, false, null, null, null, new ActivityAction(activity, channel), 524222);
        }
        if (SettingsDefaults.optionZ.isEnabled()) {
            TimeoutMs shift;
            // tz is read from the cached values as an Integer. Null or 0 means no shift, and the
            // entry then shows no summary.
            Integer tz = (Integer) cfg.values.get("tz");
            if (tz != null && tz.intValue() != 0) {
                int value = tz;
                // small values are hours, anything else is taken as seconds
                if (-12 <= value && value < 13) {
                    // For example, tz 3 becomes a three-hour shift, while tz 3600 is read as 3600
                    // seconds, that is 3,600,000 ms. The range -12 to 12 is inclusive.
                    shift = new TimeoutMs(AppUtils.hoursToMillis(tz));
                } else {
                    shift = new TimeoutMs((long) (tz.doubleValue() * 1000.0));
                }
            } else {
                shift = null;
            }
            String shiftStr = shift == null ? null : DateFormatter.format(shift.millis);
            // TimeShiftAction receives the current shift, which is null when unset, along with the
            // callbacks.
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(R.string.cfg_time_shift_from_utc).concat(" (TZ)"), shiftStr, null, false, true, null, 2387, null, null, null, null, false, null, null, false, null, null, null, new TimeShiftAction(activity, shift, channel, onDone, onChannel, onMenu), 524204);
        }
        if (BuildFlags.debugEnabled) {
            String prefix = Prefs.logoPrefix.getString(true);
            // The logo entry's summary is the current logo file. LaunchActionFunction gets the
            // logo prefix preference and the cached config.
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(R.string.ch_man_map_to_logo), cfg.getLogoFile(), null, false, false, null, 595, null, null, null, null, false, null, null, false, null, null, null, new LaunchActionFunction(prefix, activity, channel, onDone, onChannel, onMenu, cfg), 524220);
        }
        menu.show(activity);
    }

    /**
     * Kotlin default-argument form. Mask bit 4 replaces action with null, bit 8 the second
     * function, and bit 16 function1. channel and activity are always passed through.
     */
    public static void showChannelMenuWithDefaults$default(Channel channel, Activity activity, Action action, MultiActionFunction2 multiActionFunction2, Function1 function1, int i) {
        if ((i & 4) != 0) {
            action = null;
        }
        if ((i & 8) != 0) {
            multiActionFunction2 = null;
        }
        if ((i & 16) != 0) {
            function1 = null;
        }
        showChannelMenu(channel, activity, action, multiActionFunction2, function1);
    }

    /**
     * The channel menu in the callback form SubtitleTask mode 1 holds: onDone hears the end (with
     * no result), onChannel and onMenu are the same functions showChannelMenu takes.
     */
    public static void open(Channel channel, Activity activity, Callback3 onDone, Callback1 onChannel, Callback1 onMenu) {
        // A null onDone stays null instead of becoming an empty wrapper, so showChannelMenu sees
        // that no done callback was given.
        showChannelMenu(channel, activity, onDone == null ? null : () -> {
            onDone.onResult(null);
            return UnitObject.instance;
        }, onChannel, onMenu);
    }

    public static void showChannelMenu(Channel channel, Activity activity, Action onDone, Function1 onChannel, Function1 onMenu) {
        if (channel == null) {
            return;
        }
        // the legacy mode preference is read once and then cached
        Boolean legacyMode = ExitHelper.legacyMode;
        boolean isLegacy;
        if (legacyMode != null) {
            isLegacy = legacyMode;
        } else {
            isLegacy = Prefs.legacyMode.getBoolean(true);
            ExitHelper.legacyMode = isLegacy;
        }
        if (isLegacy) {
            return;
        }
        // Adult channels consult check 1 only here. The return keeps the menu from being built
        // twice, once directly and once by the ShowChannelMenuAction that runOrPrompt receives.
        if (channel.isAdult() && DialogHelper.isEnabled(1)) {
            DialogHelper.runOrPrompt(1, new ShowChannelMenuAction(channel, activity, onDone, onChannel, onMenu), activity);
            return;
        }
        showChannelMenu$lambda$14(channel, activity, onDone, onChannel, onMenu);
    }

    /** Builds and shows the channel's menu once the gates passed; the adult prompt runs it too. */
    public static void showChannelMenu$lambda$14(Channel channel, Activity activity, Action onDone, Function1 onChannel, Function1 onMenu) {
        OptionSheet menu = new OptionSheet(14, null, channel.tag, false);
        // i comes from maxItems. When it is negative, every entry below that tests i is dropped,
        // leaving the status summaries, the favorite entry, recording and the final toggle. The
        // info entry also needs i > 0, so 0 drops it too.
        int i = (int) Prefs.maxItems.getLong(true);
        ChannelData cfg = channel.getCachedInfo();
        ChannelRepository channelRepository = AppGlobals.channelRepository;
        boolean isInFavorite = ChannelRepository.hasFlag(channel);
        boolean isInHidden = cfg.isHidden().equals(Boolean.TRUE);
        boolean isChild = Objects2.equal(cfg.getChild(), Boolean.TRUE);
        // Status summaries are added before any action, in the order favorite, hidden, child,
        // restricted.
        if (isInFavorite) {
            OptionSheet.addSummary$default(menu, null, R.string.ch_manage_status_favorite, 1);
        }
        if (isInHidden) {
            OptionSheet.addSummary$default(menu, null, R.string.ch_manage_status_hidden, 1);
        }
        if (isChild) {
            OptionSheet.addSummary$default(menu, null, R.string.ch_manage_status_child, 1);
        }
        if (Objects2.equal(cfg.getRestricted(), Boolean.TRUE)) {
            OptionSheet.addSummary$default(menu, null, R.string.access_restricted, 1);
        }
        // The provider name appears only when several providers exist and the EPG link is not
        // hidden. A channel with no handler, no settings or no name adds nothing.
        if (ProviderRegistry.hasMultipleProviders() && i >= 0 && !Prefs.hideEpgLink.getBoolean(true)) {
            BaseProvider handler = ProviderRegistry.findHandler(channel);
            ProviderRegistry.ProviderEntry settings = handler == null ? null : handler.settings;
            String name = settings == null ? null : settings.name;
            if (name != null) {
                OptionSheet.addSummary$default(menu, name, null, 2);
            }
        }
        // menuDepth gates this entry separately from i. Favorite state picks the label, icon and
        // action it gets.
        if (((int) Prefs.menuDepth.getLong(true)) >= 0) {
            if (isInFavorite) {
                OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138595954)), null, null, false, false, new IconRes(99), null, null, null, null, null, false, null, null, false, null, null, null, new OpenChannelAction(activity, channel), 524254);
            } else {
                OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138595953)), null, null, false, false, new IconRes(100), null, null, null, null, null, false, null, null, false, null, null, null, new FeatureOpenAction(activity, channel), 524254);
            }
        }
        // The guide entry needs channel.favorite, disabledFlag off, and a MainActivity or
        // PlayerActivity host. Its summary comes from the guide item built just below.
        if (i >= 0 && channel.favorite && !AppGlobals.disabledFlag && ((activity instanceof MainActivity) || (activity instanceof PlayerActivity))) {
            ListItem item = ChannelListManager.createGuideItem(Analytics.listManager, channel, false, 0L, 6);
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138596736)), item.getSummary(), null, false, false, new IconRes(79), null, null, null, null, null, false, null, null, false, null, null, null, new OpenSourceAction(activity, channel, item, 2), 524252);
        }
        // Recording needs available storage and at least one visible provider. An existing
        // recording counts only while ACTIVE; it then switches the label, icon and summary to that
        // recording.
        boolean recordOpen = RecordingStorage.isStorageAvailable() && !ProviderRegistry.visibleProviders.isEmpty();
        if (recordOpen && ((activity instanceof MainActivity) || (activity instanceof PlayerActivity))) {
            Recording existing = RecordingRepository.findCurrentRecording(channel.channelKey);
            if (existing == null || existing.state != Recording.RecordingState.ACTIVE) {
                existing = null;
            }
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(existing != null ? NPFog.d(2138596658) : R.string.recording_record), existing != null ? existing.title : null, null, false, true, null, existing != null ? 1638 : 1098, null, null, null, null, false, null, null, false, null, null, null, new MultiTask(activity, 3, channel), 524204);
        }
        // Shown only when the caller passed onChannel, which PickCallbackAction receives with the
        // channel.
        if (i >= 0 && onChannel != null) {
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138596783)), BaseApplication.context.getString(NPFog.d(2138596488)), null, false, true, null, 1211, null, null, null, null, false, null, null, false, null, null, null, new PickCallbackAction(activity, onChannel, channel, 4), 524204);
        }
        // The codec entry needs resizeMode other than 4 and a codec preference of 4 for this
        // channel.
        if (i >= 0 && Prefs.resizeMode.getInt() != 4) {
            if (SettingsApplier.getCodecPreference(channel) == 4) {
                OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138595380)), null, null, false, false, null, 970, null, null, null, null, false, null, null, false, null, null, null, new ActivityChannelTask(activity, 7, channel), 524222);
            }
        }
        if (i >= 0) {
            // Hidden state chooses which of two descriptions the hide entry shows. LaunchLambda
            // kind 0 carries every callback.
            boolean isHidden = channel.getCachedInfo().isHidden().equals(Boolean.TRUE);
            String hideDesc = BaseApplication.context.getString(isHidden ? NPFog.d(2138595377) : R.string.channel_more_hide_desc);
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138595388)), hideDesc, null, false, false, null, 1742, null, null, null, null, false, null, null, false, null, null, null, new LaunchLambda(0, channel, onDone, onChannel, onMenu, activity), 524220);
        }
        if (i >= 0 && !SearchModel.disabled && (!SearchModel.favoritesOnly || !isInFavorite)) {
            // The entry is kept when SearchModel is enabled and either favoritesOnly is off or the
            // channel is not a favorite. A number of 0 or less leaves it without a summary.
            int channelNumber = ChannelRepository.getChannelNumber$default(channelRepository, channel, null, 6);
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138595403)), channelNumber > 0 ? String.valueOf(channelNumber) : null, null, false, true, null, 927, null, null, null, null, false, null, null, false, null, null, null, new ActivityActionRunner(channelNumber, channel, onDone, onChannel, onMenu, activity), 524204);
        }
        if (i >= 0) {
            Category category = channel.category;
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138595393)), category != null ? category.label : null, null, false, true, null, 593, null, null, null, null, false, null, null, false, null, null, null, new EditChannelAction(activity, channel, onDone, onChannel, onMenu, 0), 524204);
        }
        if (i > 0) {
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138595378)), null, null, false, false, null, 1108, null, null, null, null, false, null, null, false, null, null, null, new ShowInfoAction(activity, channel, onDone, 4), 524222);
        }
        if (i >= 0) {
            // Tags are joined with ", ". An empty join leaves the entry without a summary.
            String tags = CollectionUtils.joinToString((Iterable) channel.getCachedInfo().getTags(), ", ", null, null, null, 62);
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138596495)), tags.length() > 0 ? tags : null, null, false, true, null, 1272, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction3(activity, channel, onDone, 2), 524204);
        }
        if (i >= 0) {
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138596539)), null, null, false, false, null, 1264, null, null, null, null, false, null, null, false, null, null, null, new LaunchLambda(1, channel, onDone, onChannel, onMenu, activity), 524222);
        }
        if (i >= 0) {
            // Appears only when ItemRegistry returns groups for the channel. They go through
            // SearchModel's filters and are copied into a new mutable list for SourcePickerAction.
            List groups = ItemRegistry.getGroupItems(channel);
            if (groups != null) {
                List filtered = CollectionUtils.toMutableList((Iterable) SearchModel.applyFilters(groups, null));
                OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138596726)), null, null, false, true, null, 398, null, null, null, null, false, null, null, false, null, null, null, new SourcePickerAction(channel, filtered, activity, onDone, onChannel, onMenu), 524206);
            }
        }
        // Hidden only when DialogHelper check 2 is enabled and useLegacyPref is set. It shows as
        // checked when the channel key equals optionN's value.
        if (i >= 0 && (!DialogHelper.isEnabled(2) || !Prefs.useLegacyPref.getBoolean(true))) {
            boolean isMarked = Objects2.equal(channel.channelKey, SettingsDefaults.optionN.getValue());
            OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138595826)), null, new ChannelMarkLambda(2, channel), false, true, null, null, null, null, null, isMarked, false, null, null, false, null, null, null, new DispatchTask10(4, channel), 523242);
        }
        // This toggle is added regardless of i. It shows as checked when the channel key equals
        // any of the three values of optionH, optionI and optionJ.
        List grpKeys = ArrayUtils.asList(new String[]{SettingsDefaults.optionH.getValue(), SettingsDefaults.optionI.getValue(), SettingsDefaults.optionJ.getValue()});
        OptionSheet.addOption$default(menu, BaseApplication.context.getString(NPFog.d(2138596600)), null, null, false, true, null, null, null, null, null, grpKeys.contains(channel.channelKey), false, null, null, false, null, null, null, new ToggleAction(activity, 3, channel), 523246);
        // onMenu gets the finished sheet just before show, after every built-in entry has been
        // added.
        if (onMenu != null) {
            onMenu.invoke(menu);
        }
        menu.show(activity);
    }
}
