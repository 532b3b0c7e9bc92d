/*
 * A single Action whose invoke() does one of 29 jobs chosen by kind, with target cast to the type
 * that job needs. Kinds 0 to 28 are matched explicitly, and any other kind treats target as a
 * Dialog and dismisses it. Most jobs return UnitObject.instance; kind 11 returns a built image
 * cache, kinds 16 and 21 return a boolean, and kind 27 returns a theme colour value. The
 * convenience constructors fix the kind at 16, 6 or 12, and only kind 16 reads playerViews, which
 * only its constructor sets.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Handler;
import android.view.View;

import appnovatica.stbp.AppOttPlayer;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;

public final class ActionRunner4 implements Action {
    /**
     * Selects the branch of invoke(). It is final, so each instance performs one job for its whole
     * life.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. invoke() casts it per kind, so a target of the wrong
     * type fails with ClassCastException only when the action is invoked.
     */
    public final Object target;
    private MainController.PlayerViews playerViews;

    public ActionRunner4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 16 stores the view and the playerViews it is checked against.
     */
    public ActionRunner4(View view, MainController.PlayerViews playerViews) {
        this(16, view);
        this.playerViews = playerViews;
    }

    /**
     * Builds a kind 6 action, which deletes the given file if it exists.
     */
    public ActionRunner4(File file, int flags, int flags2) {
        this(6, file);
    }

    /**
     * Builds a kind 12 action whose target is the channel; invoking it records the channel's
     * category key as recent.
     */
    public ActionRunner4(LiveChannelAdapter liveChannelAdapter, Object channel) {
        this(12, channel);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Sends a request carrying the current account's name and the key of
            // PremiumManager.purchaseConfig. Without a current account or an account name it
            // returns at once and sends nothing.
            case 0: {
                TaskRouter taskRouter = (TaskRouter) this.target;
                AccountState account = Session3.current;
                if (account == null) {
                    return UnitObject.instance;
                }
                String accountId = account.name;
                if (accountId == null) {
                    return UnitObject.instance;
                }
                String first = EncodedStrings.decode(2);
                String second = PackedStringTable2.decodeString(2);
                KotlinPair<String, String> pair = new KotlinPair<>(StringDecoder12.decodeString(1), accountId);
                String requestKey = StringDecoder6.decode(4);
                // PremiumManager.purchaseConfig must be set at this point, because its key goes into the
                // request map.
                PlaybackRequest current = PremiumManager.purchaseConfig;
                Map map = MapUtils.mapOf(pair, new KotlinPair<>(requestKey, current.key));
                HttpRequest httpRequest = new HttpRequest(first, second, map, 4);
                // The same ISuccess, bound to taskRouter, is wrapped in both the success and the
                // failure callback, and each callback also holds the request.
                ISuccess iSuccess = new ISuccess(0, taskRouter);
                ServiceLocator.getInstance().dispatch(httpRequest, new SuccessCallback(iSuccess, httpRequest), new CallbackAdapter4(iSuccess, httpRequest));
                return UnitObject.instance;
            }
            case 1:
                ((PasswordPromptDialog) this.target).submit();
                return UnitObject.instance;
            case 2: {
                TaskInvoker taskInvoker = ((ProviderMenu2) this.target).resolver;
                taskInvoker.invoke(ProviderRegistry.lookupType(XorStringTable.decode(4)));
                return UnitObject.instance;
            }
            case 3: {
                LiveBrowser rowTypes = (LiveBrowser) this.target;
                rowTypes.refresh(null);
                return UnitObject.instance;
            }
            // Clears the programme cache, the progress store and the metadata cache, each under
            // its own lock, and fires the matching change signal after each reset, so listeners
            // see empty data before anything reloads.
            case 4: {
                ReloadTarget reloadTarget = (ReloadTarget) this.target;
                synchronized (ProgrammeRepository.INSTANCE) {
                    ProgrammeRepository.cache = new ProgrammeRepository.ProgrammeLookup(EmptyList.INSTANCE);
                    ChangeSignals.programmes.fire();
                }
                ProgressStore progressStore = ProgressStore.instance;
                // entries is nulled and loaded reset to false before load() runs, so load() starts
                // on an unloaded, empty store.
                synchronized (progressStore) {
                    ProgressStore.entries = null;
                    ProgressStore.loaded = false;
                    ProgressStore.count = 0;
                }
                ChangeSignals.progress.fire();
                progressStore.load();
                synchronized (Compression.lock) {
                    Compression.cache = new MetadataCache2(null);
                    Compression.generation = 0;
                }
                ChangeSignals.metadata.fire();
                // Background tasks are cleared and a guide change signal is queued 1 ms later; the
                // target's own reload runs last.
                BackgroundTasks.instance.clear();
                TaskUtils.scheduleDelayed(1L, new GuideChangeSignalsAction(0));
                reloadTarget.reload();
                return UnitObject.instance;
            }
            case 5:
                ((BackupOptions) this.target).channelProps ^= true;
                return UnitObject.instance;
            case 6: {
                // A missing file is left alone. Any exception during the check or the delete is
                // logged instead of thrown.
                File file = (File) this.target;
                try {
                    if (file.exists()) {
                        file.length();
                        file.delete();
                    }
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                }
                return UnitObject.instance;
            }
            case 7:
                ((ChannelManageDialog.ChannelAdapter) this.target).notifyDataSetChanged();
                return UnitObject.instance;
            case 8: {
                SubtitleTrack subtitleTrack = (SubtitleTrack) this.target;
                try {
                    // Persists the offset to the track's state file. An offset of 0 deletes the
                    // file, and any other value is written as its decimal text, so 1500 becomes
                    // "1500". A null state file means there is nowhere to save, so nothing
                    // happens.
                    long offset = subtitleTrack.offset;
                    File file = subtitleTrack.stateFile();
                    if (file == null) {
                        return UnitObject.instance;
                    }
                    if (offset == 0L) {
                        file.delete();
                    } else {
                        FileUtils.writeText(file, String.valueOf(offset));
                    }
                } catch (Exception e2) {
                    TaskUtils.logError(e2, null);
                }
                return UnitObject.instance;
            }
            case 9: {
                DeferredTask deferredTask = (DeferredTask) this.target;
                // The dispatch runnable is built now but runs later through schedule2, inside a
                // lambda that returns UnitObject.instance.
                DispatchRunnable dispatch = new DispatchRunnable(7, deferredTask);
                TaskUtils.schedule2(() -> {
                    dispatch.run();
                    return UnitObject.instance;
                });
                return UnitObject.instance;
            }
            case 10: {
                // The completion callback is optional; when it is null nothing runs.
                Action<UnitObject> action = ((ActivityContext) this.target).onComplete;
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            }
            case 11: {
                Context context = ((AdComponentFactory.Builder) this.target).context;
                return new ImageMemoryCache.Builder(context).build();
            }
            case 12: {
                Category category = ((Channel) this.target).category;
                // A channel without a category passes null as the key.
                LiveChannelAdapter.addRecent(category != null ? category.key : null);
                return UnitObject.instance;
            }
            case 13: {
                LauncherMenuController launcherMenuController = (LauncherMenuController) this.target;
                new DefaultSettingsSet().apply(launcherMenuController.host, null);
                return UnitObject.instance;
            }
            case 14:
                ((ContentLoader) this.target).refresh();
                return UnitObject.instance;
            case 15: {
                // Startup work for the application. It logs analytics for the visible providers,
                // runs integrity checks that set bits in Flags.state, schedules delayed and
                // randomly timed background jobs, loads provider preferences, and ends with a
                // lifecycle event.
                BaseApplication baseApplication = (BaseApplication) this.target;
                boolean first = true;
                // Only the first visible provider is logged as an event, but the property is set
                // once per visible provider. With providers A and B, the event names A, and the
                // property is set for A and then for B.
                for (ProviderRegistry.ProviderEntry providerEntry : ProviderRegistry.visibleProviders) {
                    if (first) {
                        AnalyticsTrackers.logEvent(EventStrings.decode(4), Collections.singletonMap(EventParamStrings.decode(1), providerEntry.type));
                        first = false;
                    }
                    AnalyticsProperties.set(PropertyStrings.decode(4), PropertyValueStrings.decode(3), providerEntry.type);
                }
                AppServices.submit(AppServices.instance, new ActionTask6(7, baseApplication));
                // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE. With a debugger attached or a
                // debuggable build, only background work starts and the version-code check is
                // skipped.
                if (Debug.isDebuggerConnected() || (baseApplication.getApplicationInfo().flags & 2) != 0) {
                    NetworkUtils.startBackgroundWork();
                } else {
                    int[] versionCodes = baseApplication.getVersionCodes();
                    if (!XmlParserFactory.verify(baseApplication, versionCodes)) {
                        // Each flag bit is OR-ed into Flags.state, and the lifecycle event fires
                        // only if the bit was not already set, so repeated detections notify only
                        // once.
                        int i = Flags.state | 0x200000;
                        if (i != Flags.state) {
                            Flags.state = i;
                            LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
                        }
                        Analytics.restrict();
                    }
                }
                TaskUtils.scheduleDelayed(2500L, new TileAction(6, baseApplication));
                // Marks tampering when the checksum's remainder modulo 10 is not among the values
                // listed from the range.
                if (!ListUtils.toList(new AttrValueRange(0, 9, 1)).contains(Constants.checksum() % 10)) {
                    SuffixStrings.decode(1);
                    int i2 = Flags.state | 0x1000;
                    if (i2 != Flags.state) {
                        Flags.state = i2;
                        LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
                    }
                    Analytics.markTampered();
                }
                BaseApplication baseApplication2 = BaseApplication.instance;
                // Also marks tampering when the running application's class is not exactly
                // AppOttPlayer; a subclass fails this equals check too.
                if (!AppOttPlayer.class.equals(baseApplication2.getClass())) {
                    SuffixStrings.decode(1);
                    int i3 = Flags.state | 0x2000;
                    if (i3 != Flags.state) {
                        Flags.state = i3;
                        LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
                    }
                    Analytics.markTampered();
                }
                TaskUtils.scheduleDelayed((long) ResourceUtils.multiply(5, 1000.0), new PollAction(baseApplication, 0));
                TaskUtils.scheduleDelayed(TimeUtils.randomLong(10000L, (long) ResourceUtils.multiply(120, 1000.0)), new LazyValueSupplier(baseApplication));
                SharedPreferences preferences = PreferencesProvider.getPreferences(baseApplication);
                ArrayList<ProviderRegistry.ProviderEntry> arrayList = new ArrayList<>();
                // Collects file-type providers whose handlers report no credentials into a
                // separate list, then applies the stored preferences to each of them in a second
                // pass over that list.
                for (ProviderRegistry.ProviderEntry providerEntry2 : ProviderRegistry.allProviders) {
                    if (providerEntry2.isFile()) {
                        BaseProvider baseProvider = providerEntry2.handler;
                        if (!baseProvider.hasCredentials()) {
                            arrayList.add(providerEntry2);
                        }
                    }
                }
                for (ProviderRegistry.ProviderEntry providerEntry3 : arrayList) {
                    ProviderRegistry.ProviderEntry.applyPreferences(providerEntry3, preferences);
                }
                TaskUtils.schedule2(new SizedFactory(24));
                TaskUtils.schedule2(new LambdaAdapter(11, baseApplication));
                new ActivityBinder(baseApplication.activityTracker).attach(baseApplication);
                SettingsApplier.putPreference(StringDecoder5.decode(2), baseApplication.getUserAgent());
                if (ActionMenus.instance.enabled) {
                    ((Labels.Fetcher) null).load(ParsedInfos.entries);
                    if (ProviderRegistry.hasProviders()) {
                        TaskUtils.scheduleDelayed(2000L, new StartupTask(28));
                    }
                }
                TaskUtils.scheduleDelayed(TimeUtils.randomLong(TimeUtils.minutesToMillis(1), TimeUtils.minutesToMillis(10)), new ItemCallback(6, baseApplication));
                TaskUtils.scheduleDelayed(2000L, new DeferredAction(6, baseApplication));
                // Math.random() is in [0, 1), so this delay is at least 33 minutes and below 47
                // minutes, in milliseconds.
                Long delay = TimeUtils.minutesToMillis(33) + ((long) (Math.random() * TimeUtils.minutesToMillis(14)));
                ScheduledAction scheduledAction = new ScheduledAction(8);
                AppServices.schedule(delay, scheduledAction);
                AppServices.schedule(TimeUtils.randomLong(TimeUtils.minutesToMillis(25), TimeUtils.minutesToMillis(80)), new ConstantSupplier(4));
                // The 30-second job is scheduled only when VlcFactory reports support.
                if (VlcFactory.isSupported()) {
                    TaskUtils.scheduleDelayed(30000L, new ActionLambda(11, baseApplication));
                }
                LifecycleDispatcher.notifyEvent(new ActionDispatcher7(8));
                return UnitObject.instance;
            }
            case 16: {
                View view = (View) this.target;
                // Returns true only for a non-null view that is currently shown and is contained
                // in playerViews. A null view short-circuits before playerViews is read.
                return view != null && view.isShown() && this.playerViews.contains(view);
            }
            case 17:
                ((FlagHolder) this.target).value ^= true;
                return UnitObject.instance;
            case 18:
                ((DeferredAction9) this.target).invoke();
                return UnitObject.instance;
            case 19: {
                // Reads the item, channel, live state and activity before finish(), so the
                // deferred action receives the values the player had while it was open.
                PlaybackController playbackController = ((AppPanel) this.target).controller;
                PlayerActivity playerActivity = playbackController.activity;
                boolean isLive = playbackController.isLive();
                Channel channel2 = playbackController.channel;
                ListItem listItem = playbackController.currentItem;
                AppServices.submit(AppServices.instance, new DeferredAction2(listItem, channel2, isLive, playerActivity));
                playbackController.activity.finish();
                return UnitObject.instance;
            }
            case 20:
                ((ScheduleHolder) this.target).setMode(ScheduleHolder.Mode.SCHEDULE);
                return UnitObject.instance;
            case 21: {
                // Walks up to PlaylistSource looking for a subclass that declares a List loader taking these parameters
                PlaylistSource playlistSource = (PlaylistSource) this.target;
                Class[] clsArr = {VodItem.class, ActivityNavigator.LoadContext.class};
                Class<?> cls = playlistSource.getClass();
                boolean found = false;
                // The walk stops at PlaylistSource itself, so a matching method declared there
                // does not count; only the subclasses up the chain are searched. A subclass
                // declaring List load(VodItem, LoadContext) yields true. A method returning
                // ArrayList does not match, because the return type must equal List exactly and
                // the parameter types must match in the same order.
                while (cls != null && !cls.equals(PlaylistSource.class)) {
                    Method[] declaredMethods = cls.getDeclaredMethods();
                    int length = declaredMethods.length;
                    int i5 = 0;
                    while (i5 < length) {
                        Method method = declaredMethods[i5];
                        if (Objects2.areEqual(method.getReturnType(), List.class) && Arrays.equals(method.getParameterTypes(), clsArr)) {
                            found = true;
                            break;
                        }
                        i5++;
                    }
                    if (found) {
                        break;
                    }
                    cls = cls.getSuperclass();
                }
                return Boolean.valueOf(found);
            }
            case 22: {
                // Refreshes the controller found for the target activity. If no controller is
                // found, nothing happens.
                MainController controller = UiUtils.findController((Activity) this.target);
                if (controller != null) {
                    MainController.refresh(controller, true, 1);
                }
                return UnitObject.instance;
            }
            case 23: {
                PremiumManager premiumManager = (PremiumManager) this.target;
                // The license store loads only once per manager. trialChecked is set before
                // loading, so later invocations skip this block even while premium stays active.
                if (premiumManager.premiumActive && !premiumManager.trialChecked) {
                    premiumManager.trialChecked = true;
                    BaseApplication baseApplication4 = BaseApplication.instance;
                    LicenseStore.store.load(baseApplication4);
                    if (LicenseStore.monitorEnabled) {
                        LicenseStore.monitor = new LicenseMonitor(baseApplication4);
                    }
                }
                LifecycleDispatcher.notifyEvent(new SettingsLabelResolver(19));
                BaseApplication baseApplication3 = BaseApplication.instance;
                ActivityTracker activityTracker = baseApplication3.activityTracker;
                Activity current = activityTracker.currentActivity();
                // Only a current activity that is a BaseActivity is restarted.
                if (current != null && current instanceof BaseActivity) {
                    // The delay is -1, which is not positive, so the restart task is posted to the
                    // main handler without a delay.
                    long longValue = Integer.valueOf(-1).longValue();
                    PremiumManager.ActivityRestartTask activityRestartTask = new PremiumManager.ActivityRestartTask(current);
                    if (longValue <= 0L) {
                        TaskUtils.mainHandler.getValue().post(activityRestartTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(activityRestartTask, longValue);
                    }
                }
                return UnitObject.instance;
            }
            case 24:
                ((ProgrammeDetailDialog) this.target).requestLoad();
                return UnitObject.instance;
            case 25: {
                MediaScanResult mediaScanResult = (MediaScanResult) this.target;
                Activity activity = mediaScanResult.activity;
                // Without storage permission for the activity, nothing is scanned.
                if (!StoragePaths.checkStoragePermission(activity)) {
                    return UnitObject.instance;
                }
                ResultHolder resultHolder = new ResultHolder(activity);
                // Results go through a ResultHolder bound to the activity, while the work itself
                // runs via schedule2.
                TaskUtils.schedule2(new MultiTask(resultHolder, 5, mediaScanResult));
                return UnitObject.instance;
            }
            case 26: {
                ItemEditor itemEditor = (ItemEditor) this.target;
                Activity activity2 = itemEditor.activity;
                ResultHolder resultHolder2 = new ResultHolder(activity2);
                // As in kind 25, a ResultHolder bound to the editor's activity receives the
                // results of the work scheduled here.
                TaskUtils.schedule2(new ResultPoster(itemEditor, 10, resultHolder2));
                return UnitObject.instance;
            }
            case 27: {
                CastDialogHelper castDialogHelper = (CastDialogHelper) this.target;
                WatchDialog watchDialog = castDialogHelper.dialog;
                // Resolves fg_normal against the dialog's own context, so the dialog's theme
                // decides the colour.
                return UiUtils.getThemeColor(appnovatica.stbp.R.attr.fg_normal, watchDialog.getContext());
            }
            case 28:
                RecordingManager.stopRecording(((Recording) this.target).id);
                return UnitObject.instance;
            // Any kind not listed above, including a negative one, dismisses target as a Dialog.
            default:
                ((Dialog) this.target).dismiss();
                return UnitObject.instance;
        }
    }
}
