/*
 * Bundles many small zero-argument actions into one Action whose behaviour is chosen by kind.
 * invoke switches on kind, casts target to the type that case expects, and runs one step, such as
 * refreshing a screen, showing a menu, flipping a flag, parsing a record or posting work to the
 * main handler. Most cases return UnitObject.instance, but some return a real value (a
 * CacheControl, a package name, a View or a parsed entry), so callers must know which kind they
 * built. kind and target are fixed at construction, and if they do not match, invoke fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.JsonReader;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.search.GlobalSearchProvider;

public final class DispatchingLambda implements Action {

    /**
     * Selects the case in invoke: values 0 to 24 have their own case, and every other value falls
     * to the ProgressTracker default.
     */
    public final int kind;
    /**
     * Receiver of the chosen case; its runtime type must be the one that case casts to.
     */
    public final Object target;

    public DispatchingLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 9 and keeps only methodRef as target; invoke then just dereferences it, so a
     * null listener throws NullPointerException.
     */
    public DispatchingLambda(LifecycleDispatcher.LifecycleListener methodRef,
                             Channel channel, ListItem listItem) {
        kind = 9;
        target = methodRef;
    }

    /**
     * Builds kind 1, the action that rebuilds the Channels row of the given browser.
     */
    public DispatchingLambda(LiveBrowser rowTypes) {
        kind = 1;
        LiveBrowser.RowType ctn = LiveBrowser.RowType.Continue;
        target = rowTypes;
    }

    @Override
    public final Object invoke() {
        try {
            int k = kind;
            Object t = target;

            switch (k) {
                case 0:
                    ((SettingsScreen2) t).showChangePasswordDialog(null, null, null);
                    return UnitObject.instance;
                // The new Channels state is a State.copy of the row rowFor currently returns for
                // Channels, with the listed arguments, and it goes back in through updateRow.
                case 1:
                    ((LiveBrowser) t).updateRow(LiveBrowser.RowType.Channels,
                            LiveBrowser.State.copy(
                                    LiveBrowser.rowFor(LiveBrowser.RowType.Channels),
                                    false, null, 0, false, null, 61));
                    return UnitObject.instance;
                case 2:
                    ((Refreshable) t).refresh();
                    return UnitObject.instance;
                // Each invoke flips mediaLibrary, so two calls restore the original value.
                case 3:
                    ((BackupOptions) t).mediaLibrary ^= true;
                    return UnitObject.instance;
                case 4: {
                    CacheEntry cacheEntry = (CacheEntry) t;
                    // The cached response's cache control, parsed from its headers (okhttp's
                    // CacheControl.parse, a static of its companion).
                    return okhttp3.CacheControl.parse(cacheEntry.varyHeaders);
                }
                // Acts only when the cached restricted flag is not already Boolean.FALSE. Channels
                // carrying a "p_k" attribute are then marked unrestricted and the rest get null,
                // after which the repository drops pendingLists and notifies its change listeners.
                case 5: {
                    Channel channel = (Channel) t;
                    ChannelData channelData =
                            channel.getCachedInfo();
                    if (!Objects2.equal(
                            channelData.getRestricted(), Boolean.FALSE)) {
                        if (channel.getAttribute("p_k") != null)
                            channelData.setRestricted(Boolean.FALSE);
                        else channelData.setRestricted(null);
                        UnitObject unitObject = UnitObject.instance;
                        Analytics.instance.getClass();
                        ChannelRepository repository = Analytics.channelRepository;
                        repository.getClass();
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        repository.pendingLists = null;
                        repository.changeNotifier.notifyChanged();
                    }
                    return UnitObject.instance;
                }
                case 6:
                    ((ProviderMenu) t).showProviderList();
                    return UnitObject.instance;
                // Launches only when the request's item exists, is not missing and has a program
                // entry; otherwise it does nothing and still returns Unit. ViewsInitLambda 6 and
                // ProgramActionCallback 0 both wrap the same request.
                case 7: {
                    ProgramActionRequest request = (ProgramActionRequest) t;
                    Activity activity = request.activity;
                    ListItem item = request.item;
                    if (item.isMissing()) item = null;
                    if (item != null) {
                        ProgramEntry entry = item.program;
                        if (entry != null) {
                            ProgramActionRequest.launcher.launch(activity,
                                    entry, new ViewsInitLambda(6, request),
                                    new ProgramActionCallback(0, request));
                            return UnitObject.instance;
                        }
                    }
                    return UnitObject.instance;
                }
                // Returns the provider's package name as a String, or null while the provider has
                // no Context.
                case 8: {
                    GlobalSearchProvider provider =
                            (GlobalSearchProvider) t;
                    String[] projection =
                            GlobalSearchProvider.suggestColumns;
                    Context context = provider.getContext();
                    String str = null;
                    if (context != null)
                        str = context.getPackageName();
                    return str;
                }
                case 9:
                    ((LifecycleDispatcher.LifecycleListener) t)
                            .getClass();
                    return UnitObject.instance;
                // Does nothing below Build.VERSION_CODES.Q. From Q on, it schedules a
                // ContextAction of kind 6 carrying a fresh ResultHolder for the activity.
                case 10: {
                    ActivityContext activityContext = (ActivityContext) t;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Activity activity = activityContext.activity;
                        ResultHolder resultHolder = new ResultHolder(activity);
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        TaskUtils.schedule2(
                                new ContextAction(activityContext, 6, resultHolder));
                    }
                    return UnitObject.instance;
                }
                case 11:
                    ((MultiTask2) t).invoke();
                    return UnitObject.instance;
                case 12: {
                    MainController controller = (MainController) t;
                    controller.refresh(true, false);
                    return UnitObject.instance;
                }
                case 13:
                    ((DelegatedAction) t).invoke();
                    return UnitObject.instance;
                // Reloads the channel repository, schedules ActionRunner2 17, dispatches an
                // ActionDispatcher6 17 event through LifecycleDispatcher, and then queues the
                // wrapped action on the main thread inside an InvokeTask.
                case 14: {
                    Action action = (Action) t;
                    Analytics.instance.getClass();
                    Analytics.channelRepository.reload();
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    TaskUtils.schedule2(
                            new ActionRunner2(17));
                    CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> listeners = LifecycleDispatcher.listeners;
                    LifecycleDispatcher.notifyEvent(new ActionDispatcher6(17));
                    // delay is always -1, so the check below always takes post and the task runs
                    // on a later main-loop turn, never through postDelayed.
                    long delay = Integer.valueOf(-1).longValue();
                    ProfileManager.InvokeTask task = new ProfileManager.InvokeTask(action);
                    if (delay <= 0L) TaskUtils.mainHandler.getValue().post(task);
                    else TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                    return UnitObject.instance;
                }
                // Returns the activity's contentView rather than Unit; the result may be null.
                case 15: {
                    View contentView = ((ThemeActivity) t).contentView;
                    return contentView != null ? contentView : null;
                }
                // Builds an option sheet titled by Texts.resolve(2) with one entry for each value
                // from -1 through 7. Choosing an entry runs SelectionAction with that value for
                // the editor, and the sheet is shown on the editor's activity.
                case 16: {
                    ItemEditor editor = (ItemEditor) t;
                    String title = Texts.resolve(2);
                    ItemEditorMenuAction editorAction = new ItemEditorMenuAction(editor, 1);
                    OptionSheet sheet = new OptionSheet(12, editorAction, title, false);

                    for (Integer i : Arrays.asList(new Integer[]{-1, 0, 1, 2, 3, 4, 5, 6, 7})) {
                        int value = i;

                        String title2;
                        // Values -1 and 0 take their labels from string resources; 1 to 7 are
                        // shown as their digits, so 3 becomes "3".
                        switch (value) {
                            case -1: {
                                Context context = BaseApplication.context;
                                if (context == null) {
                                    context = null;
                                }
                                title2 = context.getString(NPFog.d(2138595837));
                                break;
                            }
                            case 0: {
                                Context context = BaseApplication.context;
                                if (context == null) {
                                    context = null;
                                }
                                title2 = context.getString(NPFog.d(2138595876));
                                break;
                            }
                            default:
                                title2 = String.valueOf(value);
                                break;
                        }

                        // Only the label and the SelectionAction differ between entries; every
                        // other argument is the same for each option.
                        OptionSheet.addOption(sheet, title2, null, null, false,
                                false, null, null, null, null, null, null, false, null,
                                null, false, null, null, null, new SelectionAction(value, 1, editor),
                                524286);

                    }

                    sheet.show(editor.activity);
                    return UnitObject.instance;
                }
                // Parses one JSON object into a ProviderEntry. FieldParser (with 2) fills the
                // entry and addedTime field by field. addedTime is then raised to at least
                // 1562871850000 before it is stored, so a smaller value such as 0 becomes that
                // floor.
                case 17: {
                    JsonReader reader = (JsonReader) t;
                    ProviderRegistry.ProviderEntry entry =
                            new ProviderRegistry.ProviderEntry();
                    LongHolder addedTime = new LongHolder();
                    SynchronizedLazyImpl parser = JsonUtils.TRUTHY_VALUES;
                    JsonUtils.forEachField(reader,
                            new FieldParser(entry, reader, addedTime,
                                    2));
                    if (addedTime.value < 1562871850000L)
                        addedTime.value = 1562871850000L;
                    entry.addedTime = addedTime.value;
                    return entry;
                }
                case 18: {
                    OptionSheet sheet = (OptionSheet) t;
                    WeakReference<CastManager.CastHost> ref = CastManager.hostRef;
                    CastManager.detachDialog(sheet);
                    return UnitObject.instance;
                }
                case 19: {
                    PortalApiClient client = (PortalApiClient) t;
                    client.parseExpiry(client.getAccountInfo());
                    return UnitObject.instance;
                }
                case 20: {
                    StudioActivity activity2 = (StudioActivity) t;
                    int flag = StudioActivity.NONE;
                    activity2.showRestoreMenu();
                    return UnitObject.instance;
                }
                // Opens a VOD item and works out where focus should land in its tree. The tree,
                // selected node, path and focus position are gathered in Holder objects and handed
                // to a FocusResultTask posted to the main handler. Failures while opening or
                // building the tree are logged and leave the holders at their defaults: null, and
                // an empty path.
                case 21: {
                    PlayerFocusHost focusHost =
                            (PlayerFocusHost) t;
                    VodItem item = focusHost.item;
                    // A failure while opening the item is logged and does not stop the tree work
                    // below.
                    try {
                        Analytics.instance.getClass();
                        Analytics.navigator.openItem(
                                item, new FocusCallback(focusHost, 1));
                    } catch (Exception ex) {
                        SynchronizedLazyImpl errorHandler = TaskUtils.mainHandler;
                        TaskUtils.logError(ex, null);
                    }
                    boolean forceDirect = focusHost.forceDirect;
                    boolean skipSelection = focusHost.skipSelection;
                    // forceDirect skips all tree work: the item is focused at once and no task is
                    // posted.
                    if (forceDirect) {
                        focusHost.focusItem(item);
                        return UnitObject.instance;
                    }
                    Holder treeHolder = new Holder();
                    Holder selectionHolder =
                            new Holder();
                    Holder pathHolder =
                            new Holder();
                    pathHolder.value = EmptyList.INSTANCE;
                    Holder positionHolder =
                            new Holder();
                    try {
                        Analytics.instance.getClass();
                        ActivityNavigator nav = Analytics.navigator;
                        ItemTree loadedTree = nav.findTree(item);

                        // With no cached tree, one is built. Show items get a null tree, and so do
                        // Folder group kinds unless allowFolders is set.
                        if (loadedTree == null) {
                            if ((item.kind != ContentGroup.Show)
                                    && ((focusHost.allowFolders)
                                    || (nav.getGroupKind(item) != GroupKind.Folder))) {
                                loadedTree = nav.buildTree(item);
                            } else {
                                loadedTree = null;
                            }
                        }

                        treeHolder.value = loadedTree;
                        if ((loadedTree != null) && (!((Collection) loadedTree.nodes).isEmpty())) {
                            ItemTree tree = (ItemTree) treeHolder.value;
                            Iterator iterator = ((Iterable) tree.nodes).iterator();
                            Object resolvedItem;
                            VodItem itItem;
                            // Finds the first node whose item is the requested one, by identity or
                            // equals; nodes with a null item are passed over, and resolvedItem
                            // ends null when none match.
                            do {
                                if (!iterator.hasNext()) {
                                    resolvedItem = null;
                                    break;
                                }
                                resolvedItem = iterator.next();
                                itItem = ((ItemTree.Node) resolvedItem).item;
                            } while (itItem == null || itItem != item && !itItem.equals(item));
                            ItemTree.Node node2 = (ItemTree.Node) resolvedItem;

                            VodItem node;
                            // The focus position depends on three cases. Under skipSelection it is
                            // the item itself. Otherwise, when a node matched and the root has no
                            // saved progress, it is the first item on that node's path. In every
                            // other case it is whatever resolveRoot picks.
                            if (skipSelection) {
                                node = item;
                            } else if (node2 != null
                                    && ProgressStore.instance.get(tree.root.info.id) == null) {
                                node = ListUtils.firstItem(tree.pathOf(node2));
                            } else {
                                Analytics.instance.getClass();
                                node = Analytics.navigator.resolveRoot(tree, true);
                            }

                            positionHolder.value = node;
                            // Without a direct match, the selected node falls back to the node for
                            // the chosen position, then to the tree's first node.
                            if (node2 == null) {
                                if (node != null) {
                                    node2 = tree.findNode(node);
                                } else node2 = null;

                                if (node2 == null)
                                    node2 = ListUtils.firstOrNull(tree.nodes);
                            }

                            selectionHolder.value = node2;
                            pathHolder.value = tree.pathOf(node2);
                            VodItem root = tree.root;
                            // A root that differs from the item is also opened, but only when it
                            // has a key.
                            if (root != item && root.key != null) {
                                Analytics.instance.getClass();
                                Analytics.navigator.openItem(root,
                                        new FocusAction(18, focusHost));
                            }
                        }
                    } catch (Exception ex) {
                        SynchronizedLazyImpl errorHandler = TaskUtils.mainHandler;
                        TaskUtils.logError(ex, null);
                    }

                    Object focusTree = treeHolder.value;
                    // A reload requires a tree, no skipSelection, and needsReload agreeing for the
                    // chosen position.
                    boolean reload = focusTree != null && !skipSelection
                            && PlayerFocusHost.needsReload((ItemTree) focusTree,
                            (VodItem) positionHolder.value);

                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    Activity hostActivity = focusHost.activity;
                    Activity activity = hostActivity == null ? null : hostActivity;
                    // With delay fixed at -1 the task is always posted at once. The activity is
                    // held through a WeakReference so the queued task does not keep it reachable.
                    long delay = Integer.valueOf(-1).longValue();
                    WeakReference reference = new WeakReference<>(activity);
                    FocusResultTask task = new FocusResultTask(reference, focusHost, treeHolder, selectionHolder,
                            pathHolder, positionHolder, reload);
                    if (delay <= 0L) TaskUtils.mainHandler.getValue().post(task);
                    else TaskUtils.mainHandler.getValue().postDelayed(task, delay);

                    // After posting, the tree's root is focused whenever it has a key, including
                    // when the root is the item itself.
                    ItemTree tree = (ItemTree) treeHolder.value;
                    if (tree != null) {
                        VodItem root = tree.root;
                        if (root != null) {
                            VodItem item2 = null;
                            if (root.key != null)
                                item2 = root;
                            if (item2 != null)
                                focusHost.focusItem(item2);
                        }
                    }
                    return UnitObject.instance;
                }
                case 22: {
                    RecyclerOwner recyclerOwner = (RecyclerOwner) t;
                    List<KotlinPair<String, Integer>> pending =
                            RecyclerOwner.SORT_OPTIONS;
                    // After the details menu changed an item: reloads the current category
                    // (selectCategory forced, which keeps the focused tile) while the screen is
                    // attached with its view and its catalog views exist.
                    if ((recyclerOwner.isReady()) && (recyclerOwner.views != null)) {
                        VodCategory source = recyclerOwner.currentCategory;
                        if (source != null)
                            recyclerOwner.selectCategory(source, false, true);
                    }
                    return UnitObject.instance;
                }
                case 23: {
                    VodHomeScreen homeScreen = (VodHomeScreen) t;
                    // Attached with its view (as its rowCallbacks.isAttached tells) and set up.
                    if ((homeScreen.isAdded()) &&
                            ((homeScreen.rootView != null) &&
                                    (homeScreen.initialized)))
                        homeScreen.applyRows(false);
                    return UnitObject.instance;
                }
                // Reads fields in a fixed order (string, string, int, string array) that must
                // match how the record was written. A null first string becomes "" and a null
                // array becomes an empty list, while the second string may stay null.
                case 24: {
                    MessageUnpacker messageUnpacker =
                            (MessageUnpacker) t;

                    String str2 = messageUnpacker.readString();
                    String str3 = messageUnpacker.readString();
                    int intValue = messageUnpacker.unpacker.readInt();
                    List availabilities =
                            messageUnpacker.readStringArray();
                    if (availabilities == null) availabilities = EmptyList.INSTANCE;
                    return new ChannelRecord.Entry(
                            intValue, str2 != null ? str2 : "", str3, availabilities);
                }
                // Every kind outside 0 to 24 lands here. A progress snapshot is logged only when
                // this tracker is still ProgressStore.current and its stamp differs from the last
                // one logged, so two invokes with stamp 5 log once.
                default: {
                    ProgressTracker tracker = (ProgressTracker) t;
                    synchronized (ProgressStore.instance) {
                        if (ProgressStore.current != tracker
                                || tracker.stamp == ProgressStore.lastStamp)
                            return UnitObject.instance;
                        // Recording the stamp inside the lock stops two concurrent invokes from
                        // both passing the check and logging the same stamp.
                        ProgressStore.lastStamp = tracker.stamp;
                        LogHub hub = LogHub.PROGRESS;
                        byte[] snapshot = tracker.snapshot();
                        BytesContent content = new BytesContent(snapshot);
                        hub.log(new LogEvent(null, null, content, 7));
                    }
                    return UnitObject.instance;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from any case leave invoke as the same Throwable, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
