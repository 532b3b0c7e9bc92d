/*
 * Holds a deferred action as two untyped arguments and a kind number. invoke casts first and
 * second to the types that kind expects and runs that branch, so a mismatched pairing fails with a
 * ClassCastException. The branches cover starting a fetch for a string, applying a provider's
 * on/off toggle, and a set of panel, menu, player and dialog follow-ups. Every branch returns the
 * unit object except the default one, which parses account info from JSON and returns it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.JsonReader;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayer;

public final class SwitchTask2 implements Action {
    /**
     * Values 0 to 11 have their own branches; any other value runs the JSON account branch.
     */
    public final int kind;
    /**
     * The type depends on kind; e.g. kind 1 expects a PlaylistHolder here and an Activity in
     * second.
     */
    public final Object first;
    public final Object second;

    public SwitchTask2(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        VodPlayer.PlayerViews noViews = null;
        BaseApplication noApplication = null;
        switch (this.kind) {
            case 0: {
                String temp = (String) this.first;
                ResultCallback processor = (ResultCallback) this.second;

                // Returns early unless trimToNull gives back a value equal to the input itself, so
                // any input that trimming would change is skipped.
                if (!Objects2.equals(CoroutineIntrinsics.trimToNull(temp), temp)) {
                    return UnitObject.instance;
                }
                FetchTask task = new FetchTask(temp, 0, processor);
                // The FetchTask is built in every case but only scheduled while Session3.current
                // is set.
                if (Session3.current != null) {
                    ActionDispatcher4 dispatcher = new ActionDispatcher4(0, task);
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    TaskUtils.schedule2(new FunctionRunnable(dispatcher, 0));
                }
                return UnitObject.instance;
            }
            // Applies a provider entry's changed enabled flag, comparing it with whether the entry
            // was in the visible list before this call.
            case 1: {
                PlaylistHolder holder = (PlaylistHolder) this.first;
                Activity activity = (Activity) this.second;
                ProviderRegistry registry = ProviderRegistry.instance;
                // Read before attachProvider; setProviderEnabled below runs only when this was
                // false.
                boolean hadEnabledProviders = ProviderRegistry.hasProviders();
                List<ProviderRegistry.ProviderEntry> visibleProviders = ProviderRegistry.visibleProviders;
                ProviderRegistry.ProviderEntry entry = holder.entry;
                ProviderConfig config = holder.config;
                boolean wasEnabled = visibleProviders.contains(entry);
                ProviderRegistry.ProviderEntry entry2 = holder.entry;
                boolean enabled = entry2.enabled;
                // True when the entry was visible but its flag is now off, e.g. enabled false and
                // wasEnabled true.
                boolean enableActions = !enabled && wasEnabled;
                // True when the flag is now on but the entry was not yet visible.
                boolean disableActions = enabled && !wasEnabled;
                if (enabled) {
                    BaseApplication baseApplication = BaseApplication.instance;
                    if (baseApplication == null)
                        baseApplication = null;
                    if (!baseApplication.isSupported()) {
                        // only one provider may stay active: switch off all the others
                        ArrayList others = new ArrayList<>();
                        // Others are collected first and then switched off one by one, each with
                        // its own scheduled ProviderRemovedAction.
                        for (Object provider : ProviderRegistry.visibleProviders) {
                            if (!Objects2.equals((ProviderRegistry.ProviderEntry) provider, entry2)) {
                                others.add(provider);
                            }
                        }
                        boolean wasDisabled = false;
                        int size = others.size();
                        for (int index = 0; index < size; index++) {
                            ProviderRegistry.ProviderEntry entry3 = (ProviderRegistry.ProviderEntry) others.get(index);
                            entry3.enabled = false;
                            SynchronizedLazyImpl value = TaskUtils.mainHandler;
                            TaskUtils.schedule2(new ProviderRemovedAction(entry3, 0));
                            wasDisabled = true;
                        }
                        // The message is shown once, however many other providers were switched
                        // off.
                        if (wasDisabled) {
                            String message;
                            UiUtils uiUtils = UiUtils.INSTANCE;
                            Context context = BaseApplication.instance;
                            if (context == null)
                                context = null;
                            message = context.getString(appnovatica.stbp.R.string.only_1_active);
                            UiUtils.showMessage(uiUtils, activity, message);
                        }
                    }
                }
                ProviderRegistry providerRegistry = ProviderRegistry.instance;
                // Attaching and updating with the saved prefs happen on every toggle, before the
                // steps specific to switching on or off.
                ProviderRegistry.attachProvider(entry2);
                Prefs.INSTANCE.getClass();
                providerRegistry.update(entry2, Prefs.holder.getPrefs());
                // Entry switched off: its channels are removed from the channel list and a
                // navigator task for it runs asynchronously.
                if (enableActions) {
                    Analytics analytics = Analytics.instance;
                    analytics.getClass();
                    Analytics.channelList.removeProviderChannels(entry2);
                    ActivityNavigator analytics2 = Analytics.navigator;
                    analytics2.getClass();
                    Analytics.runAsync(analytics, new TaskDispatcher2(analytics2, 13, entry2));
                }
                if (entry2.enabled) {
                    Analytics.instance.getClass();
                    ChannelListManager list = Analytics.channelList;
                    // With ignoreItem set, the refresh gets no specific entry.
                    ProviderRegistry.ProviderEntry entry32 = holder.ignoreItem ? null : entry2;
                    LoadState state = holder.state;
                    // A false return from refreshAsync leads into this block. An unavailable
                    // provider then logs a message, completes the holder with false and stops
                    // early. An available one only gets a line with its name and a settings string
                    // appended to the log.
                    if (!ChannelListManager.refreshAsync(list, new SwitchTask(1, holder), entry32, state, 1)) {
                        boolean available = entry2.isAvailable();
                        LoadState loadState = holder.state;
                        if (!available) {
                            loadState.log.append(activity.getString(NPFog.d(2138596564)));
                            if (!hadEnabledProviders) {
                                AnalyticsTrackers.setProviderEnabled(config.displayName, false);
                            }
                            holder.complete(false);
                            return UnitObject.instance;
                        }
                        LogBuffer log = loadState.log;
                        String providerName = entry2.name;
                        BaseApplication application = BaseApplication.instance;
                        log.append(providerName + ": "
                                + (application != null ? application : noApplication).getString(appnovatica.stbp.R.string.settings_media_library)
                                + "!");
                    }
                }
                // Entry switched on: it navigates to the entry's group, clears the loading flag if
                // the entry is unavailable, and notifies lifecycle listeners. It also records the
                // analytics flag when no providers were enabled before.
                if (disableActions) {
                    Analytics.instance.getClass();
                    ActivityNavigator analytics3 = Analytics.navigator;
                    analytics3.getClass();
                    analytics3.navigateTo(new GroupItem(entry2));
                    if (!entry2.isAvailable()) {
                        Analytics.loadingState.setLoading(false);
                    }
                    CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> listeners = LifecycleDispatcher.listeners;
                    LifecycleDispatcher.notifyEvent(new SettingsSummaryFunction(holder));
                    if (!hadEnabledProviders) {
                        AnalyticsTrackers.setProviderEnabled(config.displayName, true);
                    }
                }
                if (enableActions) {
                    CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> listeners = LifecycleDispatcher.listeners;
                    LifecycleDispatcher.notifyEvent(new SettingsSummaryFunction(holder));
                }
                // Reached by every path except the early return for an unavailable provider, which
                // completes with false.
                holder.complete(true);
                return UnitObject.instance;
            }
            case 2: {
                LiveBrowser rowTypes = (LiveBrowser) this.first;
                LiveBrowser.RowType rowType = (LiveBrowser.RowType) this.second;
                // Replaces the row's stored state with a copy of its current state made by
                // State.copy.
                rowTypes.updateRow(rowType, LiveBrowser.State.copy(LiveBrowser.rowFor(rowType), false, null, 0, false, null, 62));
                return UnitObject.instance;
            }
            case 3:
                ((ChannelManageDialog) this.first).checkAndShow((Activity) this.second);
                return UnitObject.instance;
            case 4: {
                SelectionMenu menu = (SelectionMenu) this.first;
                List listNames = (List) this.second;
                menu.applyCheckState(menu.selectNoneText, listNames, false, null);
                return UnitObject.instance;
            }
            case 5: {
                AppLifecycle lifecycle = (AppLifecycle) this.first;
                ActivityContext activityContext = (ActivityContext) this.second;
                lifecycle.callback.invoke(activityContext);
                return UnitObject.instance;
            }
            case 6: {
                AppPanel appPanel = (AppPanel) this.first;
                ExoPlaybackSource exoPlaybackSource = (ExoPlaybackSource) this.second;
                ChannelData channelData = appPanel.controller.channel.getCachedInfo();
                channelData.getClass();
                // Toggles the per-channel flag: it stores null when the source has soundSoft set
                // and TRUE otherwise.
                channelData.putValue(exoPlaybackSource.soundSoft ? null : Boolean.TRUE, "soundSoft");
                UnitObject unitObject = UnitObject.instance;
                Analytics.instance.getClass();
                ChannelRepository channelCacheManager = Analytics.channelRepository;
                channelCacheManager.getClass();
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                // Clears pendingLists and schedules the repository's save task after the channel
                // data changed, then dispatches a PanelTask of kind 7 for the panel's controller.
                channelCacheManager.pendingLists = null;
                channelCacheManager.saveTask.schedule();
                PlayerEngine.instance.dispatch(1, appPanel.controller, new PanelTask(7, appPanel));
                return UnitObject.instance;
            }
            case 7: {
                PlayerPanelDialog panel = (PlayerPanelDialog) this.first;
                MaterialIconView favoriteIcon = (MaterialIconView) this.second;
                // Sends a MENU event first, then refreshes the favorite icon on the main thread.
                // The delay is always 100 ms, so the postDelayed path is taken.
                panel.host.dispatchEvent(InputEvent2.MENU);
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                long delay = Integer.valueOf(100).longValue();
                IconUpdateTask iconUpdateTask = new IconUpdateTask(panel, favoriteIcon);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(iconUpdateTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(iconUpdateTask, delay);
                }
                return UnitObject.instance;
            }
            case 8:
                ((ItemEditor) this.first).showCategoryList((List) this.second);
                return UnitObject.instance;
            case 9: {
                Activity activity = (Activity) this.first;
                Action refreshCallback = (Action) this.second;
                // Nothing is kept from the new SearchLauncher, so any effect comes from its
                // constructor.
                new SearchLauncher(activity, null, refreshCallback, null, 22);
                return UnitObject.instance;
            }
            case 10:
                ((PlayerFocusHost) this.first).focusItem((VodItem) this.second, false);
                return UnitObject.instance;
            case 11: {
                VodPlayMenu menu = (VodPlayMenu) this.first;
                ProfileState option = (ProfileState) this.second;
                VodPlayer vodPlayer = menu.playerState;
                VodPlayer.PlaybackState playback = vodPlayer.state;
                if (playback == null)
                    playback = null;
                // Clears any pending subtitle request, shows the controls and makes the subtitle
                // view visible before selecting the track.
                playback.subtitleRequest = null;
                vodPlayer.controlsHidden = false;
                VodPlayer.PlayerViews views = vodPlayer.views;
                (views != null ? views : noViews).subtitleView.setVisibility(View.VISIBLE);
                menu.selectTrackAndReopen(3, option.index);
                return UnitObject.instance;
            }
            default: {
                // Fills a fresh AccountInfo from the reader's fields through StreamJsonHandler.
                // The sink is called only when state.loaded is false or an error was recorded, and
                // the parsed object is returned in every case.
                JsonReader reader = (JsonReader) this.first;
                AccountCallback sink = (AccountCallback) this.second;
                XtreamProvider.AccountInfo parsed = new XtreamProvider.AccountInfo(0);
                HostState state = new HostState();
                SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                JsonUtils.forEachField(reader, new StreamJsonHandler(parsed, reader, state, 4));
                if (!state.loaded || parsed.lastError != null)
                    sink.invoke(parsed);
                return parsed;
            }
        }
    }
}
