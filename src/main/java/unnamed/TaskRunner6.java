/*
 * Runs one of seventeen numbered actions when invoke is called, or a default action for any other
 * taskId. Each case casts firstArg and secondArg to the types it needs, so the constructor
 * arguments must match the chosen taskId. Several cases do their work on the calling thread and
 * then post a runnable on TaskUtils.mainHandler; their delayMs of -1 always takes the immediate
 * post branch. Case 2 returns a cache entry and case 9 returns openFirstReachable's result; every
 * other case returns UnitObject.instance.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayMenu;

public final class TaskRunner6 implements Action {
    public final int taskId;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Both constructors take (first, taskId, second); the String overload only fixes the first
     * argument's type.
     */
    public TaskRunner6(Object obj, int i, Object obj2) {
        this.taskId = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    public TaskRunner6(String str, int i, Object obj) {
        this.taskId = i;
        this.secondArg = obj;
        this.firstArg = str;
    }

    @Override
    public Object invoke() {
        int i = this.taskId;
        switch (i) {
            case 0: {
                String key = (String) this.firstArg;
                StringHandlerAction action = (StringHandlerAction) this.secondArg;
                StringTask task = new StringTask(key, 0, action);
                // The task is dispatched only while Session3.current is non-null; otherwise
                // nothing runs.
                if (Session3.current != null) {
                    ActionWrapper wrapper = new ActionWrapper(0, task);
                    TaskUtils.execute(new ActionDispatcher4(0, wrapper));
                }
                return UnitObject.instance;
            }
            case 1: {
                String key = (String) this.firstArg;
                SettingsScreen2 callback = (SettingsScreen2) this.secondArg;
                String serialized = new ProfileSync().encodeRequest(new SyncRequest(true, 48));
                // The encoded data is sent only when it is non-null and at most 512000 characters
                // long. A null or longer result goes instead, with the callback, to
                // BackupResultRunnable on the main thread.
                if (serialized != null && serialized.length() <= 512000) {
                    CallbackTask callbackTask = new CallbackTask(2, callback);
                    TaskUtils.execute(new SendTask(key, serialized, callbackTask, 0));
                } else {
                    long delayMs = -1L;
                    BackupResultRunnable resultRunnable = new BackupResultRunnable(callback, serialized);
                    if (delayMs <= 0L) {
                        TaskUtils.mainHandler.getValue().post(resultRunnable);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(resultRunnable, delayMs);
                    }
                }
                return UnitObject.instance;
            }
            case 2: {
                JsonReader reader = (JsonReader) this.secondArg;
                String name = (String) this.firstArg;
                Holder holder = new Holder<>();
                // Both holders start with the same default and are passed to ActionDispatcher5 for
                // each field read; what they hold afterwards forms the returned entry.
                holder.value = PackedStringTableAlt.decodeString(3);
                Holder holder2 = new Holder<>();
                holder2.value = PackedStringTableAlt.decodeString(3);
                JsonUtils.forEachField(reader, new ActionDispatcher5(holder, reader, holder2, name));
                String first = (String) holder.value;
                String second = (String) holder2.value;
                return new AccountState.CacheEntry(first, second);
            }
            case 3: {
                ProviderMenu2 providerMenu2 = (ProviderMenu2) this.firstArg;
                ArrayList entries = (ArrayList) this.secondArg;
                String title = BaseApplication.instance.getString(NPFog.d(2138596803));
                ItemCallback itemCallback = new ItemCallback(0, providerMenu2);
                OptionSheet optionSheet = new OptionSheet(12, itemCallback, title, false);
                int size = entries.size();
                int index = 0;
                // Adds one option per ProviderConfig, labelled by getLabel, each with a
                // TaskRunner11 of kind 2 for that config attached.
                while (index < size) {
                    Object entry = entries.get(index);
                    index++;
                    ProviderConfig providerConfig = (ProviderConfig) entry;
                    OptionSheet.addOption(optionSheet, providerConfig.getLabel(), null, null, false, false, null, null, null, null, null, null, false, null,
                            null, false, null, null, null, new TaskRunner11(providerMenu2, 2, providerConfig), 524286);
                }
                optionSheet.show(providerMenu2.activity);
                return UnitObject.instance;
            }
            case 4: {
                ChannelManageDialog channelManageDialog = (ChannelManageDialog) this.firstArg;
                Activity activity = (Activity) this.secondArg;
                String first = BaseApplication.instance.getString(NPFog.d(2138595466));
                // The path joins two resource strings with a slash.
                String path = ConfigFunctions.concat3(first, "/", BaseApplication.instance.getString(NPFog.d(2138595687)));
                channelManageDialog.loadAndShow(new DeferredValueTask(3), activity, path);
                return UnitObject.instance;
            }
            case 5:
                ((ArgAction) this.firstArg).invoke((Channel) this.secondArg);
                return UnitObject.instance;
            case 6: {
                ActivityContext activityContext = (ActivityContext) this.firstArg;
                AppLifecycle appLifecycle = (AppLifecycle) this.secondArg;
                String title = BaseApplication.instance.getString(NPFog.d(2138595619));
                // The dialog's result goes to an InputResultHandler of kind 3 that holds the
                // lifecycle and activity.
                new TextInputDialog(title, false, null, null, 30).buildDialog(activityContext.activity, null, new InputResultHandler(appLifecycle, 3, activityContext));
                return UnitObject.instance;
            }
            case 7: {
                SubtitleSearch subtitleSearch = (SubtitleSearch) this.firstArg;
                ResultHolder resultHolder = (ResultHolder) this.secondArg;
                try {
                    // fetchSubtitles runs on the calling thread. Each result is converted, and the
                    // list is posted to the main thread.
                    ArrayList results = subtitleSearch.fetchSubtitles();
                    ArrayList converted = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(results, 10));
                    int size = results.size();
                    int index = 0;
                    while (index < size) {
                        Object result = results.get(index);
                        index++;
                        converted.add(SubtitleSearch.toResult((OpenSubtitlesClient.SearchResult) result));
                    }
                    long delayMs = -1L;
                    SubtitleResultsTask resultsTask = new SubtitleResultsTask(subtitleSearch, converted);
                    if (delayMs <= 0L) {
                        TaskUtils.mainHandler.getValue().post(resultsTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(resultsTask, delayMs);
                    }
                } catch (Exception e) {
                    // Only exceptions other than SearchException are logged. A SearchException
                    // with retryable set shows the login message; any other failure shows the
                    // generic error. Both messages are prefixed with "OpenSubtitles: ".
                    boolean isSearchError = e instanceof OpenSubtitlesClient.SearchException;
                    OpenSubtitlesClient.SearchException searchException = isSearchError ? (OpenSubtitlesClient.SearchException) e : null;
                    boolean loginRejected = searchException != null && searchException.retryable;
                    if (!isSearchError) {
                        TaskUtils.logError(e, null);
                    }
                    int messageId = loginRejected ? appnovatica.stbp.R.string.login_or_password_incorrect
                            : appnovatica.stbp.R.string.error_occurred;
                    UiUtils.showMessage(UiUtils.INSTANCE, subtitleSearch.activity, "OpenSubtitles: ".concat(BaseApplication.instance.getString(messageId)));
                } finally {
                    // Runs in every outcome, including throwables the catch does not handle.
                    resultHolder.release();
                }
                return UnitObject.instance;
            }
            case 8: {
                Boolean themeValue = (Boolean) this.firstArg;
                MainController controller = (MainController) this.secondArg;
                // Posts the theme change only when themeValue differs from the current dark-theme
                // state. A null themeValue never equals it, so in that case it always posts.
                if (!Boolean.valueOf(ThemeUtils.isDarkTheme()).equals(themeValue)) {
                    long delayMs = -1L;
                    ThemeChangeTask themeChangeTask = new ThemeChangeTask(controller);
                    if (delayMs <= 0L) {
                        TaskUtils.mainHandler.getValue().post(themeChangeTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(themeChangeTask, delayMs);
                    }
                }
                return UnitObject.instance;
            }
            case 9:
                return ((PlaylistSource) this.secondArg).openFirstReachable((String) this.firstArg);
            case 10: {
                ItemEditor itemEditor = (ItemEditor) this.secondArg;
                String key = (String) this.firstArg;
                ProviderRegistry.ProviderEntry providerEntry = itemEditor.config;
                // Toggle the attribute between unset and the stored value.
                if (Objects2.equal(providerEntry.attributes.get(key), StringTable20.getString(4))) {
                    providerEntry.attributes.put(key, null);
                } else {
                    providerEntry.attributes.put(key, StringTable20.getString(4));
                }
                ItemEditor.runAndSave(null);
                return UnitObject.instance;
            }
            case 11:
                ((DispatchFunction2) this.secondArg).invoke((String) this.firstArg);
                return UnitObject.instance;
            case 12: {
                Activity activity = (Activity) this.firstArg;
                Action onYes = (Action) this.secondArg;
                DialogHelper.showConfirm(1, onYes, activity);
                return UnitObject.instance;
            }
            case 13: {
                StudioActivity activity = (StudioActivity) this.firstArg;
                StudioVideoView videoView = (StudioVideoView) this.secondArg;
                activity.setSoundPlayer(videoView);
                return UnitObject.instance;
            }
            case 14: {
                ListItem program = (ListItem) this.firstArg;
                PlayerHudUpdater hud = (PlayerHudUpdater) this.secondArg;
                // find gives a channel and item pair, or null, which leads to the guide lookup.
                ValuePair found = PlaybackSourceFinder.find(program);
                // When no playback source is found, a guide entry is looked up instead. If that
                // also fails, a stream item resolved from the start time is shown.
                // Each result goes to the player's UI queue, its hudHandler (held while paused).
                if (found != null) {
                    Channel first = (Channel) found.first;
                    ListItem second = (ListItem) found.second;
                    ((MainThreadHandler) hud.activity.hudHandler.getValue()).post(new HudTask(hud, second, first, 8));
                } else {
                    // Look up the guide entry at the middle of the item.
                    long time = program.program.startTime + program.duration() / 2L;
                    // For example, a start time of 1000000 and a duration of 600000 give a lookup
                    // at 1300000.
                    ProgramEntry info = TeleguideManager.findEntry(hud.controller.channel, time, true);
                    if (info == null) {
                        ListItem streamItem = PlayerLauncher.resolveStreamItem(program.program.startTime, hud.controller.channel);
                        ((MainThreadHandler) hud.activity.hudHandler.getValue()).post(new HudStreamTask(hud, 17, streamItem));
                    } else {
                        ((MainThreadHandler) hud.activity.hudHandler.getValue()).post(new ProgramInfoTask(info, 18, hud));
                    }
                }
                return UnitObject.instance;
            }
            case 15: {
                RecyclerView recyclerView = (RecyclerView) this.firstArg;
                ChannelPresenter presenter = (ChannelPresenter) this.secondArg;
                long delayMs = -1L;
                // The view is held only weakly, so the posted refresher does not keep it alive; a
                // null view passes a null reference.
                WeakReference weakReference = null;
                if (recyclerView != null) {
                    weakReference = new WeakReference<>(recyclerView);
                }
                ViewAttachedRefresher refresher = new ViewAttachedRefresher(weakReference, presenter);
                if (delayMs <= 0L) {
                    TaskUtils.mainHandler.getValue().post(refresher);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(refresher, delayMs);
                }
                return UnitObject.instance;
            }
            case 16: {
                PlayerFocusHost playerFocusHost = (PlayerFocusHost) this.firstArg;
                VodItem vodItem = (VodItem) this.secondArg;
                // Skips all work once the dialog is no longer showing.
                if (!playerFocusHost.dialog.isShowing()) {
                    return UnitObject.instance;
                }
                // Recommendations are computed on the calling thread; the posted task holds the
                // activity only weakly.
                List recommendations = VodRecommender.recommend(vodItem, new SwitchFunction3(19, playerFocusHost));
                long delayMs = -1L;
                WeakReference activityRef = new WeakReference<>(playerFocusHost.activity);
                PlayerFocusHost.RecommendationsTask recommendationsTask = new PlayerFocusHost.RecommendationsTask(activityRef, playerFocusHost, recommendations);
                if (delayMs <= 0L) {
                    TaskUtils.mainHandler.getValue().post(recommendationsTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(recommendationsTask, delayMs);
                }
                return UnitObject.instance;
            }
            // Any taskId above 16 lands here and shows the guide info dialog for the VOD item,
            // passing BuildFlags.isLiveEnabled through.
            default: {
                VodItem vodItem2 = (VodItem) this.firstArg;
                VodPlayMenu vodPlayMenu = (VodPlayMenu) this.secondArg;
                ProgramEntry programEntry = vodItem2.info;
                new EpgInfoDialog(vodItem2, programEntry, BuildFlags.isLiveEnabled).show(vodPlayMenu.activity);
                return UnitObject.instance;
            }
        }
    }
}
