/*
 * Runs one of many unrelated operations picked by an integer kind, so a single Action class can
 * serve as menu entry, dialog callback or background job. The main constructor stores a target and
 * an argument whose types depend on the kind, and invoke casts them back. Objects of other types
 * for a kind fail with a ClassCastException. The second constructor records a category, activity
 * and action instead, and while that category is set invoke opens the sort-mode menu whatever the
 * kind. Several branches act at once; others build a task and post it to TaskUtils.mainHandler.
 * Branches return UnitObject.instance, apart from the null after the failed token check of kind 1.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import android.app.Activity;
import android.os.Handler;
import android.text.InputType;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.integration.cast.CastController;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;
import studio.daldefen.ottnavigator.recording.RecordingConflicts;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class SwitchAction implements Action {
    /**
     * Selects the branch in invoke. Values 0 to 17 have their own cases; any other value goes to
     * the default branch, which expects a Channel or null as target and a BrowseRowsController as
     * argument.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, cast to a type that differs per kind. It is null for
     * the sort constructor.
     */
    public final Object target;
    /**
     * The second input of the branch, cast per kind like target. It is null for the sort
     * constructor.
     */
    public final Object argument;

    /**
     * The parameter order is target, kind, argument, unlike the field order. The sort fields stay
     * null, so invoke goes to the kind switch.
     */
    public SwitchAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** The sort-order entry of a category's menu (ChannelMenus, kind 0): opens the sort-mode sheet. */
    private Category sortCategory;
    /**
     * Passed with sortCategory to ChannelMenus.showSortModeMenu as the activity and the follow-up
     * action.
     */
    private Activity sortActivity;
    private Action sortAction;

    /**
     * Delegates with a null target and argument. The kind is stored but ignored while the category
     * is non-null. A null category makes the object act like the main constructor with null
     * inputs.
     */
    public SwitchAction(Category category, Activity activity, Action action, int kind) {
        this(null, kind, null);
        this.sortCategory = category;
        this.sortActivity = activity;
        this.sortAction = action;
    }

    @Override
    public final Object invoke() {
        // The sort check runs before the switch, so a sort instance never reaches a kind branch.
        if (sortCategory != null) {
            ChannelMenus.showSortModeMenu(sortCategory, sortActivity, sortAction);
            return UnitObject.instance;
        }
        switch (this.kind) {
            case 0: {
                // Target must be a ProviderMenu2 and argument a ChannelGroups2.Group. The group's
                // URL and name and the screen's activity are what ConfigLoadTask receives.
                final ProviderMenu2 screen = (ProviderMenu2) this.target;
                final ChannelGroups2.Group entry = (ChannelGroups2.Group) this.argument;
                Activity activity = screen.activity;
                String url = entry.url;
                String name = entry.name;
                // Kind 0 starts loading the chosen catalog entry for the provider screen and
                // passes ActionLambda(2, screen) as the action for the loaded result.
                ActionLambda onLoaded = new ActionLambda(2, screen);
                TaskUtils.schedule2(new ConfigLoadTask(url, false, activity, name, onLoaded));
                return UnitObject.instance;
            }
            case 1: {
                // Target is the BillingManager whose client sends the request. Argument is the
                // purchase to acknowledge.
                final BillingManager manager = (BillingManager) this.target;
                final com.android.billingclient.api.Purchase purchase = (com.android.billingclient.api.Purchase) this.argument;
                com.android.billingclient.api.BillingClient client = manager.billingClient;
                String token = purchase.getPurchaseToken();
                // The acknowledgement is built and sent only when the purchase has a token; its
                // answer is not used, as in BillingManager.handlePurchase.
                if (token != null) {
                    com.android.billingclient.api.AcknowledgePurchaseParams request =
                            com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                    client.acknowledgePurchase(request, result -> { });
                    return UnitObject.instance;
                }
                // A purchase without a token reaches Checks.fail instead of the client, so no
                // request is sent for it.
                Checks.fail("Purchase token must be set");
                return null;
            }
            // Kinds 2 and 3 only pass the argument to the target: an ActivityCommand runs against
            // the given activity, and a SyncErrorHandler receives the given text.
            case 2: {
                ((ActivityCommand) this.target).execute((Activity) this.argument);
                return UnitObject.instance;
            }
            case 3: {
                ((SyncErrorHandler) this.target).invoke((String) this.argument);
                return UnitObject.instance;
            }
            case 4: {
                // Target is the current text, used as the dialog's preset. Argument is the
                // SelectionMenu whose activity hosts the dialog. Both callbacks passed to
                // buildDialog are built from that menu, and InputActions also carries the original
                // text.
                final String text = (String) this.target;
                final SelectionMenu data = (SelectionMenu) this.argument;
                BaseApplication base = BaseApplication.instance;
                String prompt = base.getString(NPFog.d(2138595619));
                TextInputDialog input = new TextInputDialog(prompt, false, null, null, 30);
                TextInputDialog.setInputTextDefaults(input, text, 2);
                input.buildDialog(data.activity,
                        new InputActions(text, 5, data),
                        new TaskRouter(4, data));
                return UnitObject.instance;
            }
            case 5: {
                final Activity host = (Activity) this.target;
                final Action callback = (Action) this.argument;
                // A new share entry that starts from the https scheme is built on every call, so
                // the dialog never edits an existing entry. Target is the host activity and
                // argument the caller's action.
                final NetSourceUtils.NetShareEntry model = new NetSourceUtils.NetShareEntry(null, "", "https://", null, null, "https");
                DispatchTask2 confirm = new DispatchTask2(host, 4, callback);
                BaseApplication base2 = BaseApplication.instance;
                String title = base2.getString(NPFog.d(2138596633));
                // The field takes a URL.
                Integer inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
                ShareCallback action = new ShareCallback(model, host, "https://nas.local:5006/video/", callback, 0);
                TextInputDialog input2 = new TextInputDialog(title, false, inputType, null, 10);
                // The field starts with the bare scheme. The same sample location string is also
                // given to ShareCallback.
                input2.setInputText("https://", "https://nas.local:5006/video/");
                // Both dialog callbacks carry the caller's action: DispatchTask2 holds it
                // directly, and ActionDispatcher8 holds it through ShareCallback.
                input2.buildDialog(host, confirm, new ActionDispatcher8(host, 2, action));
                return UnitObject.instance;
            }
            case 6: {
                // Target maps each channel to its previous time shift; argument is the new shift.
                // Every mapped channel has its programmes in the window rewritten and merged back.
                HashMap shifts = (HashMap) this.target;
                Integer newShift = (Integer) this.argument;
                for (Map.Entry entry : (Set<Map.Entry>) shifts.entrySet()) {
                    Channel channel = (Channel) entry.getKey();
                    int oldShift = ((Number) entry.getValue()).intValue();
                    EpgRepository repository = Analytics.epgStore;
                    EpgRepository epg = repository != null ? repository : null;
                    String channelKey = channel.channelKey;
                    // The window runs from one day before the channel's expiry time to two days
                    // after now, where now includes TaskUtils.retryDelay.
                    long from = channel.getExpiryTime() - AppUtils.daysToMillis(1);
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    long now = System.currentTimeMillis() + TaskUtils.retryDelay;
                    Iterable programs = (Iterable) epg.getProgramsBetween(from, AppUtils.daysToMillis(2) + now, channelKey);
                    // The size is only an initial capacity hint. 10 is used when the iterable does
                    // not report a size.
                    int size = IterableUtils.sizeOrDefault(programs, 10);
                    ArrayList shifted = new ArrayList<>(size);
                    // moves every programme from the old time shift to the new one
                    for (ProgramEntry program : (Iterable<ProgramEntry>) programs) {
                        TimeoutMs oldOffset = TimeShifts.offsetFor(oldShift);
                        // Each programme moves by minus the old offset plus the new one, and a
                        // shift with no offset counts as 0. Example: if offsetFor gives 3600000 ms
                        // for the old shift and 10800000 ms for the new one, every copy moves by
                        // 7200000 ms.
                        long removed = -(oldOffset != null ? oldOffset.millis : 0L);
                        TimeoutMs newOffset = TimeShifts.offsetFor(newShift);
                        long added = newOffset != null ? newOffset.millis : 0L;
                        shifted.add(ProgramEntry.copyWithOffset(program, null, new TimeoutMs(removed + added), 1));
                    }
                    List records = ListUtils.toList(shifted);
                    EpgRepository store = Analytics.epgStore;
                    if (store == null) {
                        store = null;
                    }
                    // Runs once per channel, after all of that channel's programmes have been
                    // shifted.
                    EpgRepository.mergeRecords(store, channel.channelKey, records, true, 16);
                }
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                // With the delay fixed at -1, the immediate post branch is always taken. One
                // update notice runs on the main thread for the whole map, not one per channel.
                long delay = Integer.valueOf(-1).longValue();
                EpgUpdates.NotifyTask notifyTask = new EpgUpdates.NotifyTask();
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(notifyTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(notifyTask, delay);
                }
                return UnitObject.instance;
            }
            case 7: {
                // Target is the watched item and argument its start time as a boxed Long. A null
                // or expired item, or one without a programme, leaves the cooldown list as it was.
                ListItem it = (ListItem) this.target;
                Number startedAt = (Long) this.argument;
                ArrayList<CooldownRegistry.CooldownEntry> previous = CooldownRegistry.entries;
                if (it != null) {
                    if (it.isExpired()) {
                        it = null;
                    }
                    if (it != null) {
                        ProgramEntry program = it.program;
                        if (program != null) {
                            // newest entry first, keeping at most ten
                            ArrayList<CooldownRegistry.CooldownEntry> recent = new ArrayList<>(10);
                            long time = startedAt.longValue();
                            recent.add(new CooldownRegistry.CooldownEntry(program, time));
                            // The new entry is followed by at most nine earlier ones. Example:
                            // with ten stored entries, the oldest is dropped and the count stays
                            // at ten.
                            recent.addAll((Collection) ListUtils.take(CooldownRegistry.entries, 9));
                            // The list is replaced rather than edited, so the earlier list object
                            // is left unchanged.
                            CooldownRegistry.entries = recent;
                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        }
                    }
                }
                return UnitObject.instance;
            }
            case 8: {
                // Scans the storage roots breadth-first for folders full of videos. Target is
                // completed when the scan ends, and argument supplies the activity and context
                // that receive the matches.
                final ResultHolder result = (ResultHolder) this.target;
                final ActivityContext activityContext = (ActivityContext) this.argument;
                Collection collection = (Collection) StoragePaths.getStorageDirectories();
                LinkedList pending = new LinkedList<>(collection);
                ArrayList matches = new ArrayList<>();
                // Visited paths are skipped, so a folder reached twice, for example through two
                // roots, is scanned only once.
                Set scanned = new LinkedHashSet<>();
                while (true) {
                    File file = (File) pending.poll();
                    // An empty queue ends the scan. The result is completed before the task is
                    // posted. The activity is held through a WeakReference, so the queued task
                    // does not keep it reachable.
                    if (file == null) {
                        result.complete();
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        Activity activity = activityContext.activity;
                        // A delay of -1 always takes the post branch, so the matches are delivered
                        // on the main thread.
                        long delay = Integer.valueOf(-1).longValue();
                        WeakReference<Activity> reference = null;
                        if (activity != null) {
                            reference = new WeakReference<>(activity);
                        }
                        ScanResultTask task = new ScanResultTask(reference, matches, activityContext);
                        if (delay <= 0L) {
                            TaskUtils.mainHandler.getValue().post(task);
                        } else {
                            TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                        }
                        return UnitObject.instance;
                    }
                    if (!scanned.contains(file.getPath())) {
                        scanned.add(file.getPath());
                        try {
                            File[] files = file.listFiles();
                            if (files != null) {
                                // Only direct children count. Example: a folder holding 12 files
                                // whose extensions are in the list and 3 other files counts 12 and
                                // becomes a match.
                                int videoFiles = 0;
                                for (File inner : files) {
                                    List extensions = Extensions.VIDEO;
                                    String extension = FileUtils.extension(inner);
                                    // Entries in Extensions.VIDEO are compared with a leading dot,
                                    // so one is added to the bare extension here.
                                    if (extensions.contains("." + extension)) {
                                        videoFiles++;
                                    }
                                }
                                // a directory with at least ten video files is a match
                                if (videoFiles >= 10) {
                                    matches.add(file);
                                }
                            }

                            // looping through the content of the directory
                            File[] allDirs = file.listFiles();
                            if (allDirs == null) {
                                allDirs = new File[0];
                            }

                            for (File f : allDirs) {
                                // Only subfolders whose names do not start with a dot are queued,
                                // so hidden folders and everything beneath them are never scanned.
                                File fileCheck = f.isDirectory() && !StringUtils.startsWith(f.getName(), '.') ? f : null;
                                if (fileCheck != null) {
                                    pending.add(fileCheck);
                                }
                            }
                        } catch (Exception error) {
                            // A failure while listing one folder is logged, and the loop continues
                            // with the next queued path.
                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                            TaskUtils.logError(error, null);
                        }
                    }
                }
            }
            case 9: {
                // Argument is the display mode and target the key handler whose activity owns the
                // window. Without a window or its attributes, the request is dropped.
                Display.Mode mode = (Display.Mode) this.argument;
                Activity activity = ((PlayerKeyHandler) this.target).activity;
                Window lp = activity.getWindow();
                if (lp != null) {
                    WindowManager.LayoutParams attrs = lp.getAttributes();
                    if (attrs != null) {
                        attrs.preferredDisplayModeId = mode.getModeId();
                        // The attributes are set back on the window, because changing the returned
                        // object alone does not apply it.
                        activity.getWindow().setAttributes(attrs);
                        return UnitObject.instance;
                    }
                }
                return UnitObject.instance;
            }
            case 10: {
                // Target is the theme screen and argument the parameter whose option view should
                // get focus. The view is found by the parameter's name used as a tag; if no view
                // matches, focus stays where it is.
                final ThemeActivity activity2 = (ThemeActivity) this.target;
                final ParameterSpec key3 = (ParameterSpec) this.argument;
                LinearLayout tileRow2 = activity2.optionsRow;
                if (tileRow2 == null) {
                    tileRow2 = null;
                }

                View label2 = tileRow2.findViewWithTag(key3.name);
                if (label2 != null) {
                    label2.requestFocus();
                }

                return UnitObject.instance;
            }
            case 11: {
                // Argument is the selection dialog, whose onApply runs last. Target is the set of
                // chosen provider ids.
                final SelectionHolder dialog = (SelectionHolder) this.argument;
                final HashSet disabled = (HashSet) this.target;
                // With nothing chosen, the setting is left as it is and onApply is not called.
                if (disabled.isEmpty()) {
                    return UnitObject.instance;
                }

                Iterable items = (Iterable) ListUtils.toList(disabled);
                // The chosen provider ids are stored as one comma-joined string, where
                // SettingsApplier.getSelectedSubtitleIds reads them. The registry reload and cache
                // refreshes that follow make the new value visible.
                SettingsDefaults2.selectedProviderIds.set(ListUtils.joinToString(items, ",", null, null, null, 62));
                ItemRegistry.INSTANCE.getClass();
                // After the setting is written, the registry reload, the home category refresh and
                // the programme cache rebuild run in this order, all before onApply.
                ItemRegistry.reload();
                CopyOnWriteArrayList<Action> listeners = HomeCategoryCache.listeners;
                HomeCategoryCache.requestRefreshMasked(2, true);
                File cacheDir = ProgrammeCache.cacheDir;
                ProgrammeCache.requestRebuild(false);
                Action<UnitObject> onApply = dialog.onApply;
                if (onApply != null) {
                    onApply.invoke();
                }

                return UnitObject.instance;
            }
            case 12: {
                final Channel channel = (Channel) this.target;
                final PlayerActivity player = (PlayerActivity) this.argument;
                // Kind 12 resolves recording conflicts before playback starts. The breadcrumb's
                // category key is null for a channel without a category.
                RecordingConflicts.resolve(channel, player);
                Category group = channel.category;
                String groupTitle = null;
                if (group != null) {
                    groupTitle = group.key;
                } else if (group != null) {
                    groupTitle = group.key;
                }
                String channelKey = channel.channelKey;
                // Playback starts with the channel and a breadcrumb made of its category key and
                // channel key. The other values are fixed for this path.
                PlayerActivity.startPlaybackWithDefaults(player,
                        0,
                        null,
                        channel,
                        new Bread(groupTitle, channelKey),
                        0, 0L, false, 112);
                return UnitObject.instance;
            }
            case 13: {
                final DlnaCast.Session session = (DlnaCast.Session) this.target;
                final studio.daldefen.ottnavigator.integration.cast.DlnaCast.Device device = (studio.daldefen.ottnavigator.integration.cast.DlnaCast.Device) this.argument;
                // The current cast session is stopped before CastController connects to the chosen
                // device.
                session.stop();
                WeakReference<CastController.Listener> listener = CastController.listenerRef;
                CastController.connect(device);
                return UnitObject.instance;
            }
            case 14: {
                final studio.daldefen.ottnavigator.ui.views.ShowDescriptionView self = (ShowDescriptionView) this.target;
                final Channel key4 = (Channel) this.argument;
                // Kind 14 schedules a preview of the channel with no further details (startPreview
                // posts the preview itself; no request id to check).
                self.startPreview(key4, null, null, null);
                return UnitObject.instance;
            }
            case 15: {
                final StudioActivity activity3 = (StudioActivity) this.target;
                final StudioVideoView player2 = (StudioVideoView) this.argument;
                // Target is the studio screen and argument the video view it removes, always with
                // the flag false.
                activity3.removePlayer(player2, false);
                return UnitObject.instance;
            }
            case 16: {
                final TextInputDialog dialog = (TextInputDialog) this.target;
                final View view = (View) this.argument;
                // Kind 16 splits the stored search history's "list" value on '^' into suggestions. A missing
                // history, a missing key or an empty split leaves the dialog's suggestions
                // unchanged.
                LogEvent config = LogHub.SEARCH_HISTORY.current();
                if (config != null) {
                    String joined = config.values.get("list");
                    if (joined != null) {
                        List parts = StringUtils.split(joined, new String[]{"^"}, 0, 6);
                        List suggestions = null;
                        if (!((Collection) parts).isEmpty()) {
                            suggestions = parts;
                        }
                        if (suggestions != null) {
                            dialog.suggestions = suggestions;
                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                            long delay = Integer.valueOf(-1).longValue();
                            // The view is shown by a posted task after the suggestions are set.
                            // With delay -1 the task runs as soon as the main thread reaches it.
                            TextInputDialog.ShowViewTask task = new TextInputDialog.ShowViewTask(view);
                            if (delay <= 0L) {
                                TaskUtils.mainHandler.getValue().post(task);
                            } else {
                                TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                            }
                        }
                    }
                }
                return UnitObject.instance;
            }
            case 17: {
                final PlaybackTarget playback = (PlaybackTarget) this.target;
                // Restarts playback on the player's current channel and breadcrumb, with the
                // chosen item. Unlike kind 12, it passes mode 1 and the item instead of 0 and
                // null.
                final ListItem item = (ListItem) this.argument;
                PlayerActivity activity = playback.activity;
                PlaybackController state = playback.state;
                PlayerActivity.startPlaybackWithDefaults(activity, 1, item, state.channel, state.breadcrumb, 1, 0L, false, 96);
                return UnitObject.instance;
            }
            default: {
                final Channel selected = (Channel) this.target;
                final BrowseRowsController presenter = (BrowseRowsController) this.argument;
                Channel channel = null;
                // With no channel given, the channel comes from the selected item of row holder 2,
                // if that item is a Channel. Otherwise channel stays null and is passed on as
                // null.
                if (selected == null) {
                    DpadListController<Object> source = presenter.rowHolders.get(2);
                    Object current;
                    if (source != null) {
                        current = source.getSelectedItem();
                    } else {
                        current = null;
                    }
                    if (current instanceof Channel) {
                        channel = (Channel) current;
                    }
                } else {
                    channel = selected;
                }
                // Programmes are loaded on the calling thread. Only the UI update is posted to the
                // main thread.
                List<Object> items = ChannelPresenter.loadPrograms(channel);
                Object selection = presenter.findCurrentProgram(channel, items);
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                long delay = Integer.valueOf(-1).longValue();
                // The request counter is read when the task is built, not when it runs.
                UpdateShowsTask task = new UpdateShowsTask(null, presenter.requestCounter.get(), presenter, items, selection);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(task);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                }
                return UnitObject.instance;
            }
        }
    }

}
