/*
 * Runs one of eleven actions chosen by kind, 0 to 9 plus a default that every other value reaches,
 * and reads its inputs by casting first, second and payload to the types that case expects.
 * Callers pick a constructor by argument order, and a kind paired with the wrong arguments fails
 * with ClassCastException inside invoke(). Most cases hand work to other helpers and post
 * follow-up tasks on the main handler from TaskUtils, and every path that returns gives
 * UnitObject.instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.JsonReader;
import android.view.View;

import com.google.android.exoplayer2.ext.cast.CastPlayer;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.integration.cast.CastHttpServer;
import studio.daldefen.ottnavigator.integration.cast.CastResource;
import studio.daldefen.ottnavigator.recording.RecordingDialogs;

// Several small actions merged into one class; `kind` selects which one invoke() runs.
public class MultiAction implements Action {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Typed Object so the third constructor can carry non-String values; the first constructor
     * only accepts a String here.
     */
    public final Object payload;

    public MultiAction(int kind, Object first, Object second, String payload) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.payload = payload;
    }

    /**
     * Fixes kind to 1, the device-limit check, with the account as first, the screen as second and
     * the text as payload.
     */
    public MultiAction(AccountState account, String text, SettingsScreen2 screen) {
        kind = 1;
        first = account;
        this.payload = text;
        second = screen;
    }

    /**
     * Same fields as the first constructor in another argument order, but the payload may be any
     * object, as cases 3, 4, 5, 7, 8, 9 and the default need.
     */
    public MultiAction(Object payload, Object first, Object second, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int currentKind = kind;
        // noApp and reference are null fallbacks used in case 7 and the default, and index is the
        // loop counter those two cases start from 0.
        BaseApplication noApp = null;
        WeakReference reference = null;
        int index = 0;
        switch (currentKind) {
            case 0:
                {
                    // Sends the payload and the first string together with the current account's
                    // name as a three-pair request; both callbacks share one ResponseHandler
                    // wrapping the task.
                    String payload = (String) this.payload;
                    String firstStr = (String) first;
                    DeferredTask task = (DeferredTask) second;
                    AccountState account = Session3.current;
                    // With no current account or no name nothing is sent, and the task is never
                    // handed to a handler.
                    if (account != null) {
                        String name = account.name;
                        if (name != null) {
                            String target = EncodedStrings.getString(2);
                            String action = StringSource.get(4);
                            KotlinPair[] pairs = new KotlinPair[3];
                            String nameKey = StringDecoder12.decodeString(1);
                            pairs[0] = new KotlinPair<>(nameKey, name);
                            String payloadKey = StringTable23.decode(0);
                            pairs[1] = new KotlinPair<>(payloadKey, payload);
                            String valueKey = StringDecoder6.decode(1);
                            pairs[2] = new KotlinPair<>(valueKey, firstStr);
                            Map map = MapUtils.mapOf(pairs);
                            HttpRequest request = new HttpRequest(target, action, map, true);
                            ResponseHandler handler = new ResponseHandler(0, task);
                            ServiceLocator.getInstance().dispatch(request, new SuccessCallback(handler, request), new CallbackAdapter4(handler, request));
                            return UnitObject.instance;
                        }
                    }
                    return UnitObject.instance;
                }
            case 1:
                {
                    AccountState account = (AccountState) first;
                    String text = (String) this.payload;
                    SettingsScreen2 screen = (SettingsScreen2) second;
                    // A device slot is free when the allowed count minus the extra devices exceeds
                    // the registered ones: maxDevices 5, extraDevices 1 and 3 devices gives 4 > 3,
                    // so it proceeds, while 4 devices shows the error dialog instead.
                    if (account.maxDevices - account.extraDevices > account.devices.size()) {
                        DispatchTask10 next = new DispatchTask10(0, screen);
                        // When trimming (trimToNull) changes the text, the next task runs at once;
                        // otherwise it is scheduled through SwitchTask2 with the text.
                        if (!Objects2.areEqual(CoroutineIntrinsics.trimToNull(text), text)) {
                            next.invoke();
                        } else {
                            DeferredAction action = new DeferredAction(1, next);
                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                            TaskUtils.schedule2(new SwitchTask2(text, 0, action));
                        }
                    } else {
                        Context context = BaseApplication.instance;
                        String message = (context == null ? null : context).getString(NPFog.d(2138596268));
                        // The dialog's action is bound to the same screen, and the dialog is shown
                        // on that screen's activity.
                        LambdaAdapter action = new LambdaAdapter(0, screen);
                        new ErrorDialog(null, message, action).show(screen.activity);
                    }
                    return UnitObject.instance;
                }
            case 2:
                {
                    JsonReader reader = (JsonReader) first;
                    Counter counter = (Counter) second;
                    String payload = (String) this.payload;
                    SynchronizedLazyImpl values = JsonUtils.TRUTHY_VALUES;
                    // Each field the reader yields is handed to a JsonFieldHandler that also holds
                    // the counter and the payload string.
                    JsonUtils.forEachField(reader, new JsonFieldHandler(reader, counter, payload));
                    return UnitObject.instance;
                }
            case 3:
                {
                    Category payload = (Category) this.payload;
                    ChannelCategory category = (ChannelCategory) first;
                    Action callback = (Action) second;
                    ChannelMeta meta = payload.resolve();
                    // getClass() makes a null result from resolve() throw NullPointerException
                    // here, before any state is changed.
                    meta.getClass();
                    // The category name is stored and preferences are saved before the kind
                    // changes and the optional callback runs.
                    meta.typeName = category.name();
                    UnitObject unit = UnitObject.instance;
                    AppServices.INSTANCE.getClass();
                    Analytics.channelRepository.save();
                    payload.kind = category;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return UnitObject.instance;
                }
            case 4:
                {
                    CastMedia payload = (CastMedia) this.payload;
                    InetAddress address = (InetAddress) first;
                    CastPlayer target = (CastPlayer) second;
                    CastBridge.CastMedia media;
                    // Media that needs a proxy is rewritten to a URL served by CastHttpServer at
                    // the given address; without an address, or if resolving throws, the fallback
                    // media carrying "?" is used instead.
                    try {
                        media = CastBridge.resolveMedia(payload);
                        if (media.proxy != null) {
                            if (address == null) {
                                media = new CastBridge.CastMedia(null, null, null, "?", 7);
                            } else {
                                String url = CastHttpServer.INSTANCE.createServeUrl(payload, media.proxy, address);
                                String mimeType = media.mimeType;
                                CastResource resource = media.proxy;
                                media = new CastBridge.CastMedia(url, mimeType, resource, null, 8);
                            }
                        }
                    } catch (Exception e) {
                        media = new CastBridge.CastMedia(null, null, null, "?", 7);
                    }
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    // The delay is -1, so longValue <= 0 holds and the play task is always posted
                    // at once rather than delayed; case 7 and the default use the same pattern.
                    long longValue = Integer.valueOf(-1).longValue();
                    CastPlayTask playTask = new CastPlayTask(media, target, payload);
                    if (longValue <= 0) {
                        TaskUtils.mainHandler.getValue().post(playTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(playTask, longValue);
                    }
                    return UnitObject.instance;
                }
            case 5:
                {
                    ActionMenus.showNextItem((ActivityContext) this.payload, (AppLifecycle) first, (OptionSheet) second);
                    return UnitObject.instance;
                }
            case 6:
                {
                    Activity activity = (Activity) first;
                    Compression.run((Callback3) second, activity, (String) this.payload);
                    return UnitObject.instance;
                }
            case 7:
                {
                    ProviderMenu payload = (ProviderMenu) this.payload;
                    ProviderMatcher.Option source = (ProviderMatcher.Option) first;
                    ResultHolder result = (ResultHolder) second;
                    Number number = Integer.valueOf(-1);
                    ProviderMatcher matcher = payload.matcher;
                    matcher.getClass();
                    ArrayList list = new ArrayList<>();
                    // The cache key is "peek", the hex of the URL hash's absolute value, then
                    // ".epg": a hash of -255 gives "peekff.epg". Math.abs of Integer.MIN_VALUE
                    // stays negative, and toHexString then yields 80000000.
                    int abs = Math.abs(source.url.hashCode());
                    String cacheKey = PaddingUtils.concat("peek", Integer.toHexString(abs), ".epg");
                    // Cached candidates, if any, are read into list, and a non-empty list skips
                    // parsing the source entirely.
                    CacheStore.loadFromCache(cacheKey, new JsonFieldHandler(list, 3, matcher));
                    if (!list.isEmpty()) {
                        for (Object obj : list) {
                            ((ProviderMatcher.Candidate) obj).apply();
                        }
                    } else {
                        // On a cache miss the source URL is loaded and parsed as EPG XML;
                        // ChannelMatchHandler fills map with candidates through matcher, and
                        // TimedLabelUpdater shares the same state and map.
                        LinkedHashMap map = new LinkedHashMap<>();
                        SessionState state = new SessionState(false);
                        String url = source.url;
                        StreamInfo info = new StreamInfo(2, url, null, false, null, null, 252);
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        System.currentTimeMillis();
                        EmptyItems empty = EmptyItems.INSTANCE;
                        SessionState.SearchIndex searchIndex = new SessionState.SearchIndex(empty, true);
                        ProgramCollector collector = new ProgramCollector();
                        ChannelMatchHandler matchHandler = new ChannelMatchHandler(map, matcher);
                        TimedLabelUpdater updater = new TimedLabelUpdater(state, map);
                        EpgXmlParser parser = new EpgXmlParser(state, searchIndex, collector, info, matchHandler, updater);
                        String sourceUrl = source.url;
                        new ContentTypeReader(sourceUrl).loadAndParse(parser, state, info, null);
                        Iterable iterable = (Iterable) map.values();
                        ArrayList matches = new ArrayList<>();
                        // Only candidates with at least one name are kept, and they are then
                        // sorted with EpgEntryComparator(1).
                        for (Object obj : iterable) {
                            if (!((Collection) ((ProviderMatcher.Candidate) obj).names).isEmpty()) {
                                matches.add(obj);
                            }
                        }
                        list.addAll((Collection) ListUtils.sortedWith(matches, new EpgEntryComparator(1)));
                        // ItemCollector2 kind 1 serialises the list; the save runs under one lock
                        // object per cache key, created by TaskSupplier(1) when absent, so two
                        // saves of the same key do not overlap.
                        ItemCollector2 writer = new ItemCollector2(1, list);
                        synchronized (CacheStore.locks.getOrPut(cacheKey, new TaskSupplier(1))) {
                            CacheStore.saveToCache(cacheKey, true, writer);
                            UnitObject done = UnitObject.instance;
                        }
                        // Parsed candidates are applied only after the cache write, in sorted
                        // order.
                        int size = list.size();
                        while (index < size) {
                            ((ProviderMatcher.Candidate) list.get(index)).apply();
                            index++;
                        }
                    }
                    // The result holder is completed before any UI task is posted, on both the
                    // cached and the parsed path.
                    result.complete();
                    UnitObject unit;
                    // An empty result shows a message on the menu's activity and posts
                    // RunnableTask for the menu; otherwise ShowResultsTask gets the list and the
                    // source. number is -1, so both post without delay.
                    if (list.isEmpty()) {
                        UiUtils dimens = UiUtils.INSTANCE;
                        Activity activity = payload.activity;
                        BaseApplication app = BaseApplication.instance;
                        UiUtils.showMessage(dimens, activity, (app == null ? noApp : app).getString(NPFog.d(2138596263)));
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        long longValue = number.longValue();
                        RunnableTask retryTask = new RunnableTask(payload);
                        if (longValue <= 0) {
                            TaskUtils.mainHandler.getValue().post(retryTask);
                        } else {
                            TaskUtils.mainHandler.getValue().postDelayed(retryTask, longValue);
                        }
                        unit = UnitObject.instance;
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        long longValue = number.longValue();
                        ShowResultsTask showTask = new ShowResultsTask(payload, list, source);
                        if (longValue <= 0) {
                            TaskUtils.mainHandler.getValue().post(showTask);
                        } else {
                            TaskUtils.mainHandler.getValue().postDelayed(showTask, longValue);
                        }
                        unit = UnitObject.instance;
                    }
                    return unit;
                }
            case 8:
                {
                    View view = (LauncherMenuController.MenuItemView) this.payload;
                    LauncherMenuController menu = (LauncherMenuController) first;
                    MainController controller = menu.mainState;
                    LauncherMenuController.MenuItem2 item = (LauncherMenuController.MenuItem2) second;
                    UiUtils.INSTANCE.getClass();
                    // In touch mode the UiUtils.initialized flag is set first; the menu is then
                    // closed before the item's onClick runs with the host and the controller.
                    if (view.isInTouchMode()) {
                        UiUtils.initialized = true;
                    }
                    controller.closeMenu();
                    item.onClick.invoke(menu.host, controller);
                    return UnitObject.instance;
                }
            case 9:
                {
                    Activity activity = (Activity) this.payload;
                    Channel channel = (Channel) first;
                    ProgramEntry program = (ProgramEntry) second;
                    // The recording starts through RecordingAction only via ensureAccountThen,
                    // which receives the same activity.
                    RecordingDialogs.ensureAccountThen(new RecordingAction(activity, channel, program, 0), activity);
                    return UnitObject.instance;
                }
            default:
                {
                    VodItem payload = (VodItem) this.payload;
                    Activity activity = (Activity) first;
                    MediaDetailsMenus.DetailsRequest request = (MediaDetailsMenus.DetailsRequest) second;
                    AppServices.INSTANCE.getClass();
                    ActivityNavigator navigator = AppServices.navigator;
                    navigator.getClass();
                    // A Show whose info is complete opens details directly; otherwise DetailsQuery
                    // fills list, an empty list also opens details, and a non-empty one only
                    // updates the recent list.
                    if (payload.kind == ContentGroup.Show) {
                        if (payload.info.isComplete()) {
                            navigator.openDetails(payload);
                        } else {
                            ArrayList list = new ArrayList<>();
                            navigator.runQuery(new DetailsQuery(payload, list, navigator, 4));
                            if (list.isEmpty()) {
                                navigator.openDetails(payload);
                            } else {
                                // Locking on navigator keeps the read of recentIds() and the write
                                // to ConfigKeys.recentList from interleaving with other updates
                                // that lock the same object.
                                synchronized (navigator) {
                                    // Found ids are removed and then appended at the end. For
                                    // example, recent [a,b,c] with found [b] becomes [a,c,b].
                                    // takeLast(50) keeps the last 50 entries, which are joined with
                                    // newlines.
                                    List recent = ListUtils.plus(kotlin.collections.CollectionsKt.minus((Iterable) ActivityNavigator.recentIds(), (Iterable) ListUtils.toSet(list)), list);
                                    ConfigKeys.recentList.set(ListUtils.joinToString(kotlin.collections.CollectionsKt.takeLast(recent, 50), "\n", null, null, null, 62));
                                    UnitObject unit = UnitObject.instance;
                                }
                            }
                        }
                    } else {
                        // For other kinds the lookup ids are the item's own id and the resolved
                        // alternate id, skipping nulls; the LinkedHashSet keeps order and drops a
                        // repeat, so id "x" with altId "x" gives one entry.
                        String key = navigator.keyFor(payload);
                        String id = payload.info.id;
                        byte mode = MediaTypeResolver.EPISODE_TYPE;
                        ResolvedMedia resolved = MediaTypeResolver.resolve(payload, navigator.settings);
                        String[] ids = {id, resolved != null ? resolved.altId : null};
                        LinkedHashSet set = new LinkedHashSet<>();
                        for (; index < 2; index++) {
                            String candidate = ids[index];
                            if (candidate != null) {
                                set.add(candidate);
                            }
                        }
                        ArrayList list = new ArrayList<>();
                        navigator.runQuery(new ActionResultProcessor(key, set, list, navigator));
                        // When ActionResultProcessor finds entries, the recent list is updated as
                        // in the Show branch; nothing is opened here.
                        if (!list.isEmpty()) {
                            synchronized (navigator) {
                                List recent = ListUtils.plus(kotlin.collections.CollectionsKt.minus((Iterable) ActivityNavigator.recentIds(), (Iterable) ListUtils.toSet(list)), list);
                                ConfigKeys.recentList.set(ListUtils.joinToString(kotlin.collections.CollectionsKt.takeLast(recent, 50), "\n", null, null, null, 62));
                                UnitObject unit = UnitObject.instance;
                            }
                        }
                    }
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    long longValue = Integer.valueOf(-1).longValue();
                    // A null activity yields a null reference; otherwise the posted task holds the
                    // activity only weakly, so it does not keep the activity reachable while
                    // queued.
                    WeakReference activityRef = activity != null ? new WeakReference<>(activity) : reference;
                    ActivityDelayedTask task = new ActivityDelayedTask(activityRef, request);
                    if (longValue <= 0) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, longValue);
                    }
                    return UnitObject.instance;
                }
        }
    }
}
