/*
 * An action whose invoke result is chosen by an integer id: each id from 0 to 28 runs one small
 * job, and -1 starts a TaskRunner6 over a snapshot of the provider list. The jobs include building
 * resource strings, resetting shared state and then asking HomeCategoryCache for a refresh, and
 * creating fresh formatter, parser-factory or preference-editor objects. Id 8 assembles the
 * launcher menu's item list, and two of its entries are themselves LazyValueSupplier2 instances
 * (ids 9 and 10). Any id outside -1..28 returns ListMode.values(). Any Throwable raised inside
 * invoke is rethrown unchanged through sneakyThrow, checked exceptions included.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xmlpull.v1.XmlPullParserFactory;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class LazyValueSupplier2 implements Action {
    public final int id;

    /**
     * Both arguments are ignored; the action gets id 0, so invoke does nothing and returns
     * UnitObject.INSTANCE.
     */
    public LazyValueSupplier2(SessionHandler handler, TaskContext ctx) {
        this.id = 0;
    }
    /**
     * The id picks the switch branch in invoke; menu and providers stay null here, so id -1 must
     * not be used with this constructor.
     */
    public LazyValueSupplier2(int id) {
        this.id = id;
    }

    /** The provider menu's entry for the whole list (ProviderMenu2): its click lists every provider, as TaskRunner6 3 lists them. */
    public ProviderMenu2 menu;
    /**
     * Read only by case -1, where getValue's result is cast to a Collection and copied into a new
     * ArrayList.
     */
    public SynchronizedLazyImpl providers;

    /**
     * Only this constructor sets id -1, the sole branch that reads menu and providers.
     */
    public LazyValueSupplier2(ProviderMenu2 menu, SynchronizedLazyImpl providers) {
        this.id = -1;
        this.menu = menu;
        this.providers = providers;
    }
    @Override
    public final Object invoke() {
        try {
            switch (this.id) {
                // The new ArrayList gives TaskRunner6 its own list, so changes it makes do not
                // reach the provider value and later changes to that value do not reach the
                // runner; 3 is the mode passed to the runner.
                case -1: return new TaskRunner6(this.menu, 3, new java.util.ArrayList((java.util.Collection) this.providers.getValue())).invoke();
                case 0: return UnitObject.INSTANCE;
                case 1: {
                    CopyOnWriteArrayList<Action> listeners = HomeCategoryCache.listeners;
                    HomeCategoryCache.requestRefreshMasked(3, false);
                    return UnitObject.INSTANCE;
                }
                case 2: return new Category(ChannelCategory.New, NewCategoryStrings.get(3), BaseApplication.instance.getString(R.string.category_recently_added));
                // Clears the recent channel ids (ChannelListManager.categoryOrder, kept under key "119") and
                // their stored string together.
                case 3: Analytics.channelManager.categoryOrder = EmptyItemList.INSTANCE; SettingsApplier.putPreference("119", ""); return UnitObject.INSTANCE;
                case 4: return new Placeholder.Value(0);
                // Closes the session and drops the current selection and its entries before the
                // refresh is requested, so the refresh runs only after the selection is cleared.
                case 5: {
                    SessionManager.instance.close();
                    SelectionState instance = SelectionState.INSTANCE;
                    SelectionState.current = null;
                    SelectionState.entries = DefaultValue.INSTANCE;
                    CopyOnWriteArrayList<Action> listeners = HomeCategoryCache.listeners;
                    HomeCategoryCache.requestRefreshMasked(2, true);
                    return UnitObject.INSTANCE;
                }
                // Each call builds a new factory; XmlPullParserException is checked and leaves
                // invoke through the catch below unwrapped.
                case 6: return XmlPullParserFactory.newInstance();
                case 7: {
                    // Returns a new formatter on each call, so callers never share one
                    // SimpleDateFormat. The pattern gives six digits (two each for year, month and
                    // day). Locale.ROOT keeps those digits independent of the device language, and
                    // GMT fixes the day boundary regardless of the device time zone.
                    DateFormat format = new SimpleDateFormat("yyMMdd", Locale.ROOT);
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    return format;
                }
                // Arrays.asList returns a fixed-size list backed by the array, so callers can
                // replace entries but add or remove throws UnsupportedOperationException.
                // HistoryItem takes new LazyValueSupplier2(10) and PinItem takes new
                // LazyValueSupplier2(9), so those two entries are fed by cases 10 and 9 below.
                case 8: return Arrays.asList(new LauncherMenuController.MenuItem2[]{
                        new LauncherMenuController.PinItemAlt(PinAltItemStrings.get(2), null, new MenuTextSuppliers(7), new MenuValueSuppliers(9), new MenuStateSuppliers(3), null, new MenuClickHandlers(2), null, 290),
                        new LauncherMenuController.ChannelEntryItemAlt(SettingsDefaults2.optionH, OptionHStrings.get(0)),
                        new LauncherMenuController.ChannelEntryItemAlt(SettingsDefaults2.optionI, OptionIStrings.get(2)),
                        new LauncherMenuController.ChannelEntryItemAlt(SettingsDefaults2.optionJ, OptionJStrings.get(1)),
                        new LauncherMenuController.ChannelEntryItem(SettingsDefaults2.optionE, OptionEStrings.get(3)),
                        new LauncherMenuController.ChannelEntryItem(SettingsDefaults2.optionF, OptionFStrings.get(0)),
                        new LauncherMenuController.ChannelEntryItem(SettingsDefaults2.optionG, OptionGStrings.get(4)),
                        new LauncherMenuController.ChannelItem(SettingsDefaults2.optionK, OptionKStrings.get(3)),
                        new LauncherMenuController.ChannelItem(SettingsDefaults2.optionL, OptionLStrings.get(4)),
                        new LauncherMenuController.ChannelItem(SettingsDefaults2.optionM, OptionMStrings.get(1)),
                        new LauncherMenuController.SettingsItem(),
                        new LauncherMenuController.RecordingItem(RecordingItemStrings.get(2), null, new RecordingTextSuppliers(6), new RecordingValueSuppliers(7), new RecordingStateSuppliers(0), null, new RecordingClickHandlers(8), null, 418),
                        new LauncherMenuController.HistoryItem(HistoryItemStrings.get(2), null, new LazyValueSupplier2(10), new HistoryValueSuppliers(9), new HistoryStateSuppliers(2), null, new HistoryClickHandlers(11), null, 290), new LauncherMenuController.AddItem(), new LauncherMenuController.ExitItem(), new LauncherMenuController.SearchItem(),
                        new LauncherMenuController.PinItem(PinItemStrings.get(1), null, new PinTextSuppliers(4), new LazyValueSupplier2(9), new PinStateSuppliers(1), null, new PinClickHandlers(9), null, 290),
                        new LauncherMenuController.SettingsItemAlt(),
                        new LauncherMenuController.ExtraItem(ExtraItemStrings.get(1), null, new RecordingValueSuppliers(6), new ExtraValueSuppliers(7), new ExtraStateSuppliers(1), null, new ExtraClickHandlers(9), null, 290),
                        new LauncherMenuController.GuideItem(GuideItemStrings.get(4), new GuideIconSuppliers(9), new GuideTextSuppliers(10), new GuideValueSuppliers(11), new GuideStateSuppliers(2), null, new GuideClickHandlers(12), null, 288),
                        new LauncherMenuController.ProfilesItem(),
                        new LauncherMenuController.SourceItem(SourceItemStrings.get(0), new HistoryValueSuppliers(8), new SourceTextSuppliers(7), new MenuTextSuppliers(6), new SourceStateSuppliers(2), null, new SourceClickHandlers(5), null, 288),
                        new LauncherMenuController.RestartItem(),
                        new LauncherMenuController.SourceItemAlt(SourceAltItemStrings.get(0), new GuideTextSuppliers(9), null, null, new SourceAltStateSuppliers(2), null, new SourceAltClickHandlers(9), null, 300)});
                // Returned boxed as an Integer; this is the value the PinItem in case 8 gets from
                // its LazyValueSupplier2(9).
                case 9: return 1098;
                // Supplies the HistoryItem text in case 8 through LazyValueSupplier2(10).
                case 10: return BaseApplication.instance.getString(R.string.streams_just_started);
                case 11: {
                    int count = SyncTimes.count;
                    TaskContext context = ServerClock.context;
                    // Sets both lastSync fields to a time in the future, now plus
                    // TaskUtils.retryDelay; for example, a retryDelay of 5000 puts both about five
                    // seconds ahead. Each field calls currentTimeMillis separately, so the two
                    // values can differ by a few milliseconds.
                    SyncTimes.lastSync = System.currentTimeMillis() + TaskUtils.retryDelay;
                    WeakReference<Activity> activity = ActivityTracker.activity;
                    ActivityTracker.lastSync = System.currentTimeMillis() + TaskUtils.retryDelay;
                    boolean active = AppState.instance.active;
                    return UnitObject.INSTANCE;
                }
                case 12: return BaseApplication.instance.getString(R.string.menu_tv_guide);
                case 13: Implementation.ready = true; return UnitObject.INSTANCE;
                // Always answers true.
                case 14: {
                    ValueHolder<StoredEntry> holder = EntryStore.holder;
                    return Boolean.TRUE;
                }
                case 15: return BaseApplication.instance.getString(R.string.pla_item_prev_show);
                case 16: return BaseApplication.instance.getString(R.string.player_menu_playback_parameters_title);
                case 17: return LabelStrings.get(0);
                case 18: return TitleStrings.get(4);
                // A fixed-size list of exactly two provider configurations, in this order.
                case 19: return Arrays.asList(new ProviderConfig[]{new ProviderConfig(FirstSignatureStrings.get(4), FirstSignatureAltStrings.get(2), 2, new PinClickHandlers(17), 5, null, null, null, null, null, null, 131012),
                        new ProviderConfig(SecondSignatureStrings.get(3), SecondSignatureAltStrings.get(0), 2, new HistoryClickHandlers(20), 3, null, null, null, null, null, null, 131012)});
                case 20: return CaptionStrings.get(2);
                case 21: return HeaderStrings.get(0);
                // Picks the mode label in three steps. A saved mode code found in KnownModes.codes
                // gives the known-mode text. Otherwise the override flag decides. Example: code
                // not known, override false, modeIndex 2 and the feature enabled gives
                // EnabledModeStrings.get(2). Any negative index, or override true, gives the
                // fallback text.
                case 22: {
                    String text;
                    if (KnownModes.codes.contains(Prefs.modeCode.get(true).intValue())) {
                        text = KnownModeStrings.get(2);
                    } else {
                        Boolean cached = ModeCache.override;
                        boolean override;
                        // The override flag is read from preferences only while ModeCache.override
                        // is null; storing it there lets later calls skip the preference read
                        // until something resets the cache.
                        if (cached != null) {
                            override = cached;
                        } else {
                            override = Prefs.modeOverride.getBoolean(true);
                            ModeCache.override = override;
                        }
                        text = !override && Prefs.modeIndex.get(true).intValue() >= 0
                                ? FeatureState.current().enabled ? EnabledModeStrings.get(2) : DisabledModeStrings.get(4)
                                : FallbackModeStrings.get(0);
                    }
                    return text;
                }
                // Each call returns a new editor from the store's preferences.
                case 23: return Prefs.store.getPreferences().edit();
                case 24: return NoteStrings.get(1);
                case 25: return TagStrings.decode(4);
                // Hides a nonzero saved code unless the app is activated. Saved 0 gives 0, saved 5
                // with activation gives 5, and saved 5 without activation also gives 0, because
                // result stays null.
                case 26: {
                    int value = Prefs.savedCode.get(true).intValue();
                    Integer result = null;
                    if (value != 0) {
                        if (BaseApplication.instance.isActivated()) {
                            result = value;
                        }
                    } else {
                        result = value;
                    }
                    return result != null ? result.intValue() : 0;
                }
                case 27: return Boolean.FALSE;
                // Resets StateNotifier first, then requests the same masked refresh (2, true) as
                // case 5.
                case 28: {
                    CopyOnWriteArrayList<Action> listeners = HomeCategoryCache.listeners;
                    StateNotifier.reset();
                    HomeCategoryCache.requestRefreshMasked(2, true);
                    return UnitObject.INSTANCE;
                }
                // Every id outside -1..28 ends here; values() returns a new array on each call.
                default: return ListMode.values();
            }
        } catch (Throwable thrown) {
            // Written as a throw so the compiler sees that the branch never falls through;
            // sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // Throwable propagates as it is, even though invoke declares no checked exceptions.
        throw (T) thrown;
    }
}
