/*
 * Runs one of several deferred UI and data actions, chosen by the kind fixed at construction, with
 * two untyped arguments whose types depend on that kind. The cases range from sharing the app link
 * and removing cached channel info to building a category sheet, decoding an animated image and
 * posting list rebinds to the main handler. Most cases return UnitObject.instance; case 4 returns
 * the decoded drawable and case 7 the result of opening a remote playlist. Any throwable, checked
 * or not, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.os.Handler;

import appnovatica.stbp.AppOttPlayer;
import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.ui.views.CardStatusViews;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final class TaskDispatcher2 implements Action {
    /**
     * Picks the branch in invoke; 0 to 13 have their own case and any other value runs the default
     * card-binding branch, so primary and secondary must match the casts of the chosen branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TaskDispatcher2(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        // The single try lets checked exceptions from any case reach the caller through
        // sneakyThrow.
        try {
            int kind = this.kind;
            WeakReference weakReference = null;
            WatchDialog watchDialog = null;
            BaseApplication application = null;
            switch (kind) {
                case 0: {
                    Activity activity = (BaseActivity) this.primary;
                    AppOttPlayer appOttPlayer = (AppOttPlayer) this.secondary;
                    int startCount = AppOttPlayer.startCount;
                    SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                    String packageName = appOttPlayer.getPackageName();
                    // Builds a plain-text send intent whose subject is a localized title and whose
                    // text is the store details link with the AppOttPlayer's package name appended
                    // as the id.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    Object subjectContext = BaseApplication.instance;
                    if (subjectContext == null) {
                        subjectContext = null;
                    }
                    intent.putExtra("android.intent.extra.SUBJECT", ((Context) subjectContext).getString(R.string.spread_share_title));
                    intent.putExtra("android.intent.extra.TEXT", "http://play.google.com/store/apps/details?id=".concat(packageName));
                    BaseApplication chooserApplication = BaseApplication.instance;
                    if (chooserApplication != null) {
                        application = chooserApplication;
                    }
                    // Wrapping in a chooser lets the user pick the target app each time, under a
                    // localized chooser title.
                    activity.startActivity(Intent.createChooser(intent, application.getString(R.string.spread_btn_share)));
                    return UnitObject.instance;
                }
                case 1: {
                    Action callback = (Action) this.primary;
                    // Reading the lazy value here forces its initialisation on this call if it has
                    // not happened yet.
                    Iterable channels = (Iterable) ((SynchronizedLazyImpl) this.secondary).getValue();
                    ArrayList expanded = new ArrayList();
                    for (Object next : channels) {
                        Channel channel = (Channel) next;
                        ItemRegistry.instance.getClass();
                        // A channel that belongs to a group is replaced by all the group's items;
                        // with no group the channel stands alone.
                        List members = ItemRegistry.getGroupItems(channel);
                        if (members == null) {
                            members = Collections.singletonList(channel);
                        }
                        CollectionUtils.addAll(expanded, members);
                    }
                    // Converting to a set drops duplicates, so a channel reached through two
                    // groups contributes its key once.
                    Set unique = ListUtils.toSet((List) expanded);
                    Analytics.Companion.getClass();
                    ChannelRepository repository = Analytics.channelRepository;
                    List uniqueList = ListUtils.toList((Iterable) unique);
                    ThreadSafeCache channelInfos = repository.channelInfos;
                    ArrayList keys = new ArrayList(IterableUtils.sizeOrDefault(uniqueList, 10));
                    Iterator iterator = uniqueList.iterator();
                    while (iterator.hasNext()) {
                        Channel channel = (Channel) iterator.next();
                        keys.add(channel.channelKey);
                    }
                    // Cached info for every collected channel key is removed, pending lists are
                    // cleared, and a save is scheduled.
                    channelInfos.removeAll(keys);
                    ChannelRepository.DelayedTask saveTask = repository.saveTask;
                    repository.pendingLists = null;
                    saveTask.schedule();
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    // The expiry is set to now plus TaskUtils.retryDelay; with a retryDelay of
                    // 5000 at time 1000 the expiry becomes 6000.
                    repository.expiryTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                    // The callback is optional and runs only after the cache changes and the save
                    // scheduling.
                    if (callback != null) {
                        callback.invoke();
                    }
                    return UnitObject.instance;
                }
                case 2: {
                    Activity activity = (Activity) this.primary;
                    ChannelManageDialog channelManageDialog = (ChannelManageDialog) this.secondary;
                    BaseApplication titleApplication = BaseApplication.instance;
                    if (titleApplication == null) {
                        titleApplication = application;
                    }
                    String title = titleApplication.getString(R.string.cfg_channel_manager_categories);
                    ChannelManageCallback callback = new ChannelManageCallback(channelManageDialog, activity, 1);
                    OptionSheet sheet = new OptionSheet(12, callback, title, false);
                    Analytics.Companion.getClass();
                    // Each category returned by the channel manager becomes one option showing its
                    // label and icon, opened through a CategoryClickAction tied to the dialog and
                    // activity.
                    for (Category category : (List<Category>) ChannelListManager.getCategoryList(Analytics.channelManager, 5)) {
                        String label = category.label;
                        ChannelCategory info = category.kind;
                        info.getClass();
                        OptionSheet.addOption(sheet, label, null, null, false, false, null, info.icon, null, null, null, null, false, null, null, false, null, null, null, new CategoryClickAction(activity, category, channelManageDialog, 2), 524190);
                    }
                    // The sheet is shown only after every option is added.
                    sheet.show(activity);
                    return UnitObject.instance;
                }
                case 3: {
                    AppLifecycle lifecycle = (AppLifecycle) this.primary;
                    ActivityContext activityContext = (ActivityContext) this.secondary;
                    // Hands the activity context to the lifecycle's click handler.
                    lifecycle.onClick.invoke(activityContext);
                    return UnitObject.instance;
                }
                case 4: {
                    AnimatedImageDecoder decoder = (AnimatedImageDecoder) this.primary;
                    FlagHolder flag = (FlagHolder) this.secondary;
                    Holder decoderHolder = new Holder();
                    ImageSourceHandle source = decoder.source;
                    OkioBufferedSource peek = source.source();
                    // Compares the first bytes against both GIF signatures; only GIF input is
                    // rewrapped into a ManagedImageSource built from a fresh read of the source
                    // and the decoder's context.
                    if (peek.rangeEquals(0L, ImageSignatures.gif89a) || peek.rangeEquals(0L, ImageSignatures.gif87a)) {
                        LineSkipSource skipSource = new LineSkipSource(source.source());
                        BufferedSourceWrapper wrapper = new BufferedSourceWrapper(skipSource);
                        Context context = decoder.options.context;
                        ActionLambda contextAction = new ActionLambda(7, context);
                        source = new ManagedImageSource(wrapper, contextAction, null);
                    }

                    try {
                        // The holder passed to the listener is read in the finally block, where a
                        // stored ImageDecoder is closed.
                        return ImageDecoder.decodeDrawable(decoder.createSource(source), new AnimatedImageDecoder.DecodeListener(decoderHolder, decoder, flag));
                    } finally {
                        ImageDecoder imageDecoder = (ImageDecoder) decoderHolder.value;
                        if (imageDecoder != null) {
                            imageDecoder.close();
                        }
                        // The source is closed whether decoding returned or threw; for GIF input
                        // this is the wrapped source.
                        source.close();
                    }
                }
                case 5: {
                    ContentLoader loader = (ContentLoader) this.primary;
                    ContentLoader.ButtonAction buttonAction = (ContentLoader.ButtonAction) this.secondary;
                    // The dialog is dismissed before the button action runs, and the action
                    // receives the dialog's activity.
                    loader.dismissDialog();
                    Function1 action = buttonAction.action;
                    WatchDialog dialog = loader.dialog;
                    if (dialog != null) {
                        watchDialog = dialog;
                    }
                    action.invoke(watchDialog.activity);
                    return UnitObject.instance;
                }
                case 6: {
                    AppPanel panel = (AppPanel) this.primary;
                    Activity activity = (Activity) this.secondary;
                    panel.showIn(activity);
                    return UnitObject.instance;
                }
                case 7: {
                    PlaylistSource source = (PlaylistSource) this.primary;
                    String location = (String) this.secondary;
                    // Returns whatever opening the remote location yields instead of the unit
                    // value.
                    return source.openRemote(location);
                }
                case 8: {
                    FlagHolder flag = (FlagHolder) this.primary;
                    DispatchTask2 task = (DispatchTask2) this.secondary;
                    // Setting the flag before invoking makes the task run at most once per
                    // FlagHolder, even if invoke re-enters through the task.
                    if (!flag.fired) {
                        flag.fired = true;
                        task.invoke();
                    }
                    return UnitObject.instance;
                }
                case 9: {
                    Recording recording = (Recording) this.primary;
                    Action callback = (Action) this.secondary;
                    ThreadSafeCache activeRecordings = RecordingManager.activeRecordings;
                    // The recording is stopped by its key before the callback runs.
                    RecordingManager.stopRecording(recording.key);
                    callback.invoke();
                    return UnitObject.instance;
                }
                case 10: {
                    LauncherMenuController.ChannelKey entry = (LauncherMenuController.ChannelKey) this.primary;
                    SelectionHolder preferences = (SelectionHolder) this.secondary;
                    // Clears both fields to null, then passes the entry to update and commits the
                    // preferences.
                    entry.enabled = null;
                    entry.order = null;
                    preferences.update(entry);
                    preferences.commit();
                    return UnitObject.instance;
                }
                case 11: {
                    ChannelPresenter presenter = (ChannelPresenter) this.primary;
                    Object payload = this.secondary;
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    ListWDesc listView = presenter.listView;
                    // The delay is -1, so the runnable is always posted at once with post rather
                    // than postDelayed.
                    long delayMillis = Integer.valueOf(-1).longValue();
                    // The list view is held weakly, so the queued runnable does not keep it alive;
                    // a null list view passes a null reference.
                    WeakReference listRef = listView != null ? new WeakReference(listView) : weakReference;
                    ViewRebindRunnable runnable = new ViewRebindRunnable(listRef, presenter, payload);
                    if (delayMillis <= 0) {
                        TaskUtils.mainHandler.getValue().post(runnable);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(runnable, delayMillis);
                    }
                    return UnitObject.instance;
                }
                // Passes the category's label to the function.
                case 12:
                    ((Function1) this.primary).invoke(((Category) this.secondary).label);
                    return UnitObject.instance;
                case 13: {
                    ActivityNavigator navigator = (ActivityNavigator) this.primary;
                    ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry) this.secondary;
                    // Pushes a navigation state for the entry, navigates to a route of 1/ plus its
                    // id, so an entry with id 7 goes to 1/7, then refreshes.
                    navigator.pushState(new NavigationAction(10, entry));
                    navigator.router.navigate("1/" + entry.id, null);
                    navigator.refresh();
                    return UnitObject.instance;
                }
                default: {
                    CardStatusViews cardStatus = (CardStatusViews) this.primary;
                    VodItem item = (VodItem) this.secondary;
                    // Binds only when the card still waits for this same item, compared by
                    // reference, so a late result for a card now showing another item is dropped.
                    if (cardStatus.requestToken == item) {
                        cardStatus.bindEntry(item);
                    }
                    return UnitObject.instance;
                }
            }
        } catch (Throwable thrown) {
            // The call never returns normally; the throw satisfies the compiler while the original
            // throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from ImageDecoder) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and checked exceptions pass
        // through undeclared.
        throw (T) thrown;
    }
}
