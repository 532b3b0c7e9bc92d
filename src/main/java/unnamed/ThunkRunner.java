/*
 * Implements a zero-argument callback in which `kind` picks one branch of `invoke`, and `first`
 * and `second` are the two values that branch captured. Most branches open sheets, dialogs or
 * menus, change player or picture-in-picture state, or start metadata loading, then return
 * `UnitObject.INSTANCE`. Case 1 returns a channel set and case 9 returns the result of
 * `ScopedTask.run`. The Activity/Channel constructor fixes kind 2. Any kind above 15 runs the
 * metadata branch at the end.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import np.NPFog;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.ui.views.MenuScope;

public final class ThunkRunner implements Action {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Stores the channel as `first` and the activity as `second`, which is the order case 2 reads
     * them.
     */
    public ThunkRunner(Activity activity, Channel channel) {
        this.kind = 2;
        this.second = activity;
        this.first = channel;
    }

    /**
     * The arguments come in the order first, kind, second, not the field order, so the kind always
     * sits in the middle.
     */
    public ThunkRunner(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ChannelManageDialog channelManageDialog = (ChannelManageDialog) this.first;
                Activity activity = (Activity) this.second;
                Context context = BaseApplication.instance;
                String prefix = context.getString(NPFog.d(2138595466));
                BaseApplication application = BaseApplication.instance;
                // The dialog path is two resource strings joined with "/".
                String path = Strings2.concat(prefix, "/", application.getString(NPFog.d(2138595754)));
                channelManageDialog.loadAndShow(new PromptAction(2), activity, path);
                return UnitObject.INSTANCE;
            }
            case 1: {
                ChannelListManager manager = (ChannelListManager) this.first;
                Category category = (Category) this.second;
                ConcurrentHashMap<String, Set<Channel>> concurrentHashMap = manager.index.channelsByCategory;
                String name = category.label;
                // Non-empty labels are lowercased with Locale.ROOT before the lookup. A category
                // missing from the index yields null.
                return concurrentHashMap.get(name.length() != 0 ? name.toLowerCase(Locale.ROOT) : name);
            }
            case 2: {
                Activity activity = (Activity) this.second;
                Channel channel = (Channel) this.first;
                // The channel action is handed to `EditGuard.runIfEditable` together with the
                // activity, not run directly.
                ChannelManageDialog.EditGuard.runIfEditable(new DeferredAction(0, channel), activity);
                return UnitObject.INSTANCE;
            }
            case 3:
                ((LifecycleDispatcher.LifecycleListener) this.first).onEvent((BaseActivity) this.second);
                return UnitObject.INSTANCE;
            case 4: {
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) this.first;
                Activity menuHost = (Activity) this.second;
                // Builds the library menu from three parts: a header entry taken from the current
                // screen, the screen's own entries, and up to three fixed entries.
                VodTab vodTab = vodLibraryFragment.selectedTab;
                PlayerActionListener screen = vodLibraryFragment.currentScreen();
                KotlinPair header;
                if (screen instanceof VodScreen) {
                    VodScreen vodScreen = (VodScreen) screen;
                    VodItem item = vodScreen.selectedItem();
                    if (item != null) {
                        String title = item.info.title;
                        OpenItemAction open = new OpenItemAction(vodScreen, 0);
                        header = new KotlinPair<>(title, open);
                    } else {
                        header = null;
                    }
                } else if (screen instanceof RecyclerOwner) {
                    RecyclerOwner owner = (RecyclerOwner) screen;
                    VodCategory category = owner.currentCategory;
                    // A category with no items counts as no category, so it produces no header.
                    if (category == null || ((Collection) category.items).isEmpty()) {
                        category = null;
                    }
                    if (category != null) {
                        String title = category.title;
                        ActionTask6 open = new ActionTask6(9, owner);
                        header = new KotlinPair<>(title, open);
                    } else {
                        header = null;
                    }
                } else {
                    header = null;
                }
                String tabTitle = vodTab != null ? VodLibraryFragment.tabTitle(vodTab) : null;
                // With no current screen there are no screen entries.
                Collection entries = (Collection) (screen != null ? screen.getSubtitleTracks() : EmptyList.INSTANCE);
                AppLifecycle headerEntry;
                if (header != null) {
                    String title = (String) header.first;
                    Action action = (Action) header.second;
                    FixedLabel label = new FixedLabel(title, 0);
                    HeaderIcon icon = new HeaderIcon(11);
                    HeaderFlag flag = new HeaderFlag(10);
                    HeaderClickAction click = new HeaderClickAction(vodLibraryFragment, 1, action);
                    headerEntry = new AppLifecycle(label, null, null, icon, null, null, null, null, null, null, flag, null, null, click, null,
                            16740333);
                } else {
                    headerEntry = null;
                }
                // The header goes after the screen entries, and `listOfNullable` drops it when it
                // is null.
                List li = ListUtils.plus(entries, (Iterable) CollectionsHelper.listOfNullable(headerEntry));
                AppLifecycle providerEntry = null;
                // The provider entry appears only outside restricted mode, on a supported app,
                // with more than one provider, and with the provider-menu preference on (default
                // true).
                if (!AppGlobals.restrictedMode) {
                    BaseApplication application = BaseApplication.instance;
                    if (application.isSupported()) {
                        if (ProviderRegistry.hasMultipleProviders() && Prefs.providerMenu.get(true)) {
                            IndexPredicate predicate = new IndexPredicate(14);
                            ProviderSummary summary = new ProviderSummary(vodLibraryFragment);
                            ProviderIcon icon = new ProviderIcon(6);
                            ProviderSwitchAction click = new ProviderSwitchAction(5, vodLibraryFragment);
                            providerEntry = new AppLifecycle(predicate, summary, null, icon, null, null, null, null, null, null, null, null, null,
                                    click, null, 16744425);
                        }
                    }
                }
                // Fixed entries in order: the optional provider entry, then two entries that are
                // always built. `filterNotNull` removes the provider slot when it is absent.
                AppLifecycle[] fixed = new AppLifecycle[3];
                fixed[0] = providerEntry;
                ActionDispatcher2 dispatcher = new ActionDispatcher2(12);
                StatusSummary statusSummary = new StatusSummary(13);
                SwitchFunction3 switchFunction = new SwitchFunction3(10);
                SwitchLambda2 switchLambda = new SwitchLambda2(13);
                FragmentClickAction fragmentClick = new FragmentClickAction(2, vodLibraryFragment);
                fixed[1] = new AppLifecycle(dispatcher, statusSummary, null, switchFunction, null, null, null, null, null, null, switchLambda, null, fragmentClick, null, null,
                        16691177);
                SettingsLabelResolver labelResolver = new SettingsLabelResolver(12);
                SettingsSummaryFunction summaryFunction = new SettingsSummaryFunction(27);
                ConfigInvoker configInvoker = new ConfigInvoker(11);
                SettingsClickAction settingsClick = new SettingsClickAction(14);
                fixed[2] = new AppLifecycle(labelResolver, null, null, summaryFunction, null, null, null, null, null, null, configInvoker, null, null, settingsClick, null,
                        16740333);
                List py = ArrayUtils.filterNotNull(fixed);
                // Whether there is anything to show depends only on the screen entries and the
                // header, not on the fixed entries.
                boolean hasEntries = !li.isEmpty();
                MenuBuilder builder = new MenuBuilder(hasEntries, tabTitle, li, py, menuHost);
                // the flag is set only while the menu is being built
                boolean previous = MenuScope.active;
                MenuScope.active = true;
                try {
                    builder.invoke();
                } finally {
                    // Restoring the previous value, not false, keeps nested builds correct and
                    // also runs when the builder throws.
                    MenuScope.active = previous;
                }
                return UnitObject.INSTANCE;
            }
            case 5: {
                String mode = (String) this.first;
                PipController pipController = (PipController) this.second;
                // The mode is saved first. Picture-in-picture then restarts only if the channel
                // reference is still set and not cleared; otherwise only the preference changes.
                Prefs.TrackingState.put(Prefs.store, Prefs.pipMode, mode);
                Reference reference = pipController.channelRef;
                if (reference != null) {
                    Channel channel = (Channel) reference.get();
                    if (channel != null) {
                        pipController.hide();
                        // Hiding before starting makes the restart pick up the mode just saved.
                        pipController.postStart(channel);
                    }
                }
                return UnitObject.INSTANCE;
            }
            case 6: {
                AppPanel panel = (AppPanel) this.first;
                Action action = (Action) this.second;
                // The action is not run here. It is wrapped in a PanelTask and queued on the
                // panel.
                panel.enqueue(new PanelTask(panel, 11, action));
                return UnitObject.INSTANCE;
            }
            case 7: {
                AppPanel panel = (AppPanel) this.first;
                ProgramEntry entry = (ProgramEntry) this.second;
                AppPanel.Companion.openProgram(panel.controller.activity, entry, false);
                return UnitObject.INSTANCE;
            }
            case 8: {
                BaseProvider provider = (BaseProvider) this.first;
                Activity activity = (Activity) this.second;
                new PlaylistHolder(provider.settings, null, null, null, null, 62).show(activity);
                return UnitObject.INSTANCE;
            }
            case 9:
                // Returns whatever `ScopedTask.run` returns for this task and scope.
                return ScopedTask.run((ScopedTask) this.first, (ActivityScope) this.second);
            case 10: {
                Recording recording = (Recording) this.first;
                Activity activity = (Activity) this.second;
                String title = recording.title;
                List<String> list = recording.history;
                // The sheet is titled with the recording's title, gets the details as a summary
                // when present, then one option per history line.
                OptionSheet sheet = new OptionSheet(14, null, title, false);
                String summary = recording.details;
                if (summary != null) {
                    OptionSheet.addSummary$default(sheet, summary, null, 2);
                }
                Iterator iterator = ((Iterable) list).iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    int next = i + 1;
                    String line = (String) iterator.next();
                    // a leading "hh:mm:ss" word is shown as the option's value
                    String time = StringUtils.substringBefore(' ', line, line);
                    // Example: "12:30:05 started" gives value "12:30:05" and label "started".
                    // "started now" has a first word that is not 8 chars with ':' third, so the
                    // whole line is the label and there is no value.
                    if (time.length() != 8 || time.charAt(2) != ':') {
                        time = null;
                    }
                    if (time != null) {
                        line = StringUtils.substringAfter(' ', line, line);
                    }
                    // The option is flagged when `i` equals the last index, so only the final
                    // history line gets it.
                    OptionSheet.addOption$default(sheet, line, time, null, false, false, null, null, null, null, null, null, i == CollectionsHelper.lastIndex(list), null,
                            null, false, null, null, null, new SheetAction(22), 489468);
                    i = next;
                }
                sheet.show(activity);
                return UnitObject.INSTANCE;
            }
            case 11: {
                LauncherMenuController.ChannelKey channelKey = (LauncherMenuController.ChannelKey) this.first;
                SelectionHolder holder = (SelectionHolder) this.second;
                // The key is disabled before the holder is updated and committed, so the commit
                // includes the change.
                channelKey.enabled = Boolean.FALSE;
                holder.update(channelKey);
                holder.commit();
                return UnitObject.INSTANCE;
            }
            case 12: {
                StudioActivity activity = (StudioActivity) this.first;
                StudioVideoView message = (StudioVideoView) this.second;
                // Logs an event, then makes this view both the sound player and the focused player
                // before refreshing overlays and rearranging, in that order.
                AnalyticsTrackers.logEvent(StringTable7.decodeString(0));
                activity.setSoundPlayer(message);
                activity.focusedPlayer = message;
                activity.refreshOverlays();
                activity.arrangePlayers();
                return UnitObject.INSTANCE;
            }
            case 13: {
                StudioActivity activity = (StudioActivity) this.first;
                Map map = (Map) this.second;
                Context context = BaseApplication.instance;
                String string = context.getString(NPFog.d(2138596710));
                OptionSheet sheet = new OptionSheet(14, null, string, false);
                // Covers slots 1 through 9. A slot's label depends on whether the map has the slot
                // number as a string key, and a null map gives every slot the "no" label.
                for (int slot = 1; slot < 10; slot++) {
                    Context context2;
                    int resId;
                    if (map != null && map.containsKey(String.valueOf(slot))) {
                        context2 = BaseApplication.instance;
                        resId = NPFog.d(2138597312);
                    } else {
                        context2 = BaseApplication.instance;
                        resId = appnovatica.stbp.R.string.no;
                    }
                    String label = context2.getString(resId);
                    // The icon value comes from `shiftedValue(slot - 1)`, so slot 1 passes 0.
                    int icon = UiUtils.shiftedValue(slot - 1);
                    OptionSheet.addOption$default(sheet, label, null, null, false, false, new IconRes(icon), null, null, null, null, null, false,
                            null, null, false, null, null, null, new SlotAction(slot, 2, activity), 524254);
                }
                sheet.show(activity);
                return UnitObject.INSTANCE;
            }
            case 14: {
                ChannelPresenter presenter = (ChannelPresenter) this.first;
                KotlinPair selection = (KotlinPair) this.second;
                BrowseRowsController rows = presenter.rows;
                // Looks up the controller for the currently selected row. If there is none, the
                // selection is dropped silently.
                DpadListController<Object> dpadListController = rows.rowHolders.get(rows.selectedRow);
                if (dpadListController != null) {
                    dpadListController.selectItem(selection, null);
                }
                return UnitObject.INSTANCE;
            }
            case 15: {
                ListMode mode = (ListMode) this.first;
                PlayerFocusHost focusTarget = (PlayerFocusHost) this.second;
                // Refocus happens only in Card mode. Other modes do nothing.
                if (mode == ListMode.Card) {
                    focusTarget.refocus();
                }
                return UnitObject.INSTANCE;
            }
            default: {
                VodItem item = (VodItem) this.first;
                DeferredCall3 metadata = (DeferredCall3) this.second;
                try {
                    // A provider that handles the item gets its hook first. Items with no provider
                    // still get the metadata load below.
                    BaseProvider provider = ProviderRegistry.findHandlerByRef(item);
                    if (provider != null) {
                        provider.onItemPrepared(item, metadata);
                    }
                    // The second argument is true for any item kind other than Show.
                    TmdbMetadata.loadMetadata(item.info, item.kind != ContentGroup.Show, metadata);
                } catch (Exception e) {
                    // Any exception from either step is logged and not rethrown, so the callback
                    // still returns normally.
                    TaskUtils.logError(e, null);
                }
                return UnitObject.INSTANCE;
            }
        }
    }
}
