/*
 * Carries out one of twenty-three deferred jobs picked by caseIndex, each taking its two inputs
 * from payload and extra through casts that must match the chosen case. invoke() routes to the
 * case. Case 5 returns a list of DNS TXT strings or null, and the default case returns a parsed
 * media entry; every other case returns the shared unit value. Case 9 hands off to refreshCache(),
 * which fetches missing metadata, saves it and always releases its kind from
 * NfoLibraryTask.runningIds. Any throwable leaves invoke() unwrapped through sneakyThrow.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

// Runs one of several deferred actions, chosen by caseIndex.
public final class DispatchTask2 implements Action {
    /**
     * Chooses the branch in invoke(): values 0 to 21 each have their own case, and any other value
     * reads a media entry.
     */
    public final int caseIndex;
    /**
     * Main input, whose expected type depends on caseIndex; a wrong type fails with
     * ClassCastException inside invoke().
     */
    public final Object payload;
    /**
     * Second input, also cast per case; case 2 accepts null here for its optional callback.
     */
    public final Object extra;

    /**
     * The arguments come in the order payload, caseIndex, extra, which differs from the order of
     * the fields.
     */
    public DispatchTask2(Object payload, int caseIndex, Object extra) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Expects payload to be an EndpointConfig and extra a map of pending entries. It looks up
     * metadata for up to 500 entries whose keys are not yet valid in the on-disk cache and stores
     * the results. When at least one lookup gave a non-null result, it posts a follow-up
     * NfoLibraryTask.
     */
    private final Object refreshCache() {
        EndpointConfig config = (EndpointConfig) this.payload;
        Map<?, NfoLibraryTask.PendingEntry> entries = (Map<?, NfoLibraryTask.PendingEntry>) extra;
        try {
            int tid = android.os.Process.myTid();
            int oldPriority = android.os.Process.getThreadPriority(tid);
            // Moves the thread to background priority only when its current value is below 10,
            // leaving a thread already at or past that level as it is; the inner finally restores
            // oldPriority only in that case.
            boolean mayChange = oldPriority < 10;
            if (mayChange) {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            }
            try {
                SwitchFunction5 httpGet = TmdbMetadata.httpGet;
                // With no stored API key nothing is fetched, but both finally blocks still run, so
                // the kind is still removed from runningIds.
                String apiToken = AppUtils.trimToNull(Prefs.apiKey.read(true));
                if (apiToken != null) {
                    Context context = BaseApplication.instance;
                    // This first load is used only to test which keys already hold valid entries;
                    // the write further down reloads the cache from disk.
                    MetadataCache store = MetadataCache.Persistence.load((context == null ? null : context).getFilesDir(), config.kind);
                    // Keeps insertion order and accepts null values, so a lookup that returned
                    // null is still recorded for its key.
                    LinkedHashMap<String, TmdbMetadata.ResolvedMetadata> missingRequests = new LinkedHashMap<>();
                    // leaves without saving or notifying once the endpoint is gone
                    fetch:
                    {
                        // Takes at most 500 entries per run. The endpoint is looked up again for
                        // each entry, so removing it part-way through stops the whole fetch.
                        for (NfoLibraryTask.PendingEntry req : CollectionUtils.take(entries.values(), 500)) {
                            ThreadSafeCache<String, MediaFolder> folders = ImageUrlBuilder.httpGet;
                            EndpointConfig current = ImageUrlBuilder.findConfig(config.kind);
                            if (current != null) {
                                if (!store.isValid(req.key)) {
                                    try {
                                        SwitchFunction5 httpGet2 = TmdbMetadata.httpGet;
                                        // An exception from one lookup ends the loop with a plain
                                        // break, so the results gathered so far are still saved
                                        // and counted.
                                        TmdbMetadata.ResolvedMetadata resolved = TmdbMetadata.searchBestMatch(apiToken, req.index, req.path, req.isPartial);
                                        missingRequests.put(req.key, resolved);
                                    } catch (Exception e) {
                                        SynchronizedLazyImpl lazy2 = Log2.mainHandler;
                                        break;
                                    }
                                }
                            } else break fetch;
                        }
                        if (!missingRequests.isEmpty()) {
                            // Holding the runningIds lock makes this reload-and-save wait for any
                            // other code that locks the same set; reloading here picks up anything
                            // written since the first load.
                            synchronized (NfoLibraryTask.runningIds) {
                                Context context2 = BaseApplication.instance;
                                MetadataCache fresh = MetadataCache.Persistence.load((context2 == null ? null : context2).getFilesDir(), config.kind);
                                for (Map.Entry<String, TmdbMetadata.ResolvedMetadata> entry1 : missingRequests.entrySet()) {
                                    String entryKey = entry1.getKey();
                                    TmdbMetadata.ResolvedMetadata meta = entry1.getValue();
                                    synchronized (fresh) {
                                        MetadataCache receiver = fresh;
                                        // Each result is stamped with the current time, and the
                                        // cache is marked dirty before save() runs.
                                        receiver.tmdbEntries.put(entryKey, new MetadataCache.TmdbEntry(System.currentTimeMillis(), meta));
                                        receiver.dirty = true;
                                    }
                                }
                                fresh.save();
                                UnitObject unit = UnitObject.instance;
                            }
                        }

                        // Counts only non-null results. For example, three lookups with one null
                        // give 2, which is enough to trigger the follow-up post. The negative
                        // check catches int overflow of the counter.
                        int fetchedCount = 0;
                        for (TmdbMetadata.ResolvedMetadata resolved : missingRequests.values()) {
                            if (resolved != null) {
                                fetchedCount++;
                                if (fetchedCount < 0) {
                                    CollectionsHelper.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        SynchronizedLazyImpl lazy3 = Log2.mainHandler;
                        ThreadSafeCache<String, MediaFolder> folders3 = ImageUrlBuilder.httpGet;
                        // Checks the endpoint again after saving, so no follow-up is posted for an
                        // endpoint removed in the meantime.
                        EndpointConfig updated = ImageUrlBuilder.findConfig(config.kind);
                        if (updated != null && fetchedCount > 0) {
                            Analytics.companion.getClass();
                            // Queues a new NfoLibraryTask on Analytics.navigator for the endpoint
                            // as it now stands.
                            Analytics.navigator.post(new NfoLibraryTask(updated, 2));
                        }
                    }
                }
                UnitObject unit = UnitObject.instance;
                return UnitObject.instance;
            } finally {
                if (mayChange) {
                    android.os.Process.setThreadPriority(oldPriority);
                }
            }
        } finally {
            // This outer finally runs on every exit, including exceptions and the early break out
            // of fetch, so this kind's entry in runningIds is always released.
            HashSet<Integer> running = NfoLibraryTask.runningIds;
            synchronized (running) {
                running.remove(config.kind);
            }
        }
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.caseIndex) {
                case 0: {
                    CacheStore.CacheSpec spec = (CacheStore.CacheSpec) this.payload;
                    List data = (List) extra;
                    ThreadSafeCache<String, Object> cache = CacheStore.cache;
                    String specKey = spec.key;
                    SwitchedTask task = new SwitchedTask(spec, 0, data);
                    // Locks the object that CacheStore.cache holds for this key, creating it if
                    // needed, so saves for the same spec key run one at a time; spec and data are
                    // wrapped in a task that is passed to saveToCache under that lock.
                    synchronized (CacheStore.cache.getOrPut(specKey, new TaskSupplier(1))) {
                        CacheStore.saveToCache(specKey, false, task);
                    }
                    return UnitObject.instance;
                }
                case 1:
                    ((Function1) this.payload).invoke((Category) extra);
                    return UnitObject.instance;
                case 2: {
                    // Clears the resolved meta's listener, updates the shared state and drops the
                    // pending selection, all before the optional callback runs, so the callback
                    // already sees the selection cleared.
                    Category source = (Category) this.payload;
                    KtFunction0 callback = (KtFunction0) extra;
                    ChannelMeta meta = source.resolve();
                    meta.getClass();
                    meta.listener = null;
                    UnitObject unit = UnitObject.instance;
                    Analytics.companion.getClass();
                    Analytics.state.update();
                    Analytics.channels.pendingSelection = null;
                    if (callback != null) callback.invoke();
                    return UnitObject.instance;
                }
                case 3: {
                    // Builds the title from two resource strings joined by a slash. It keeps only
                    // categories whose resolved hidden flag equals TRUE, so null counts as not
                    // hidden, then sorts them with the dialog's comparator and shows them.
                    ChannelManageDialog dialog = (ChannelManageDialog) this.payload;
                    Activity activity = (Activity) extra;
                    Context context = BaseApplication.instance;
                    String prefix = (context == null ? null : context).getString(NPFog.d(2138595467));
                    BaseApplication app = BaseApplication.instance;
                    String title = Strings2.concat(prefix, "/", app.getString(NPFog.d(2138595381)));
                    Analytics.companion.getClass();
                    Iterable channels = (Iterable) ChannelListManager.getCategoryList(Analytics.channelList, 5);
                    ArrayList all = new ArrayList();
                    for (Object channel : channels) {
                        if (Objects2.areEqual(((Category) channel).resolve().hidden, Boolean.TRUE)) {
                            all.add(channel);
                        }
                    }
                    List sorted = CollectionUtils.sortedWith(all, new MultiKeyComparator2(dialog));
                    dialog.showDialog(activity, title, sorted);
                    return UnitObject.instance;
                }
                case 4: {
                    Activity activity = (Activity) this.payload;
                    NetSourceUtils.showNetSources((Action) extra, activity);
                    return UnitObject.instance;
                }
                case 5: {
                    // Asks a DNS-over-HTTPS JSON endpoint for the TXT records of domain. Returns
                    // the record strings, or null when the reply is unsuccessful, has no body, has
                    // no Answer array or holds no TXT records; errors from execute() propagate.
                    String dnsServerUrl = (String) this.payload;
                    String domain = (String) extra;
                    Object records = EmptyList.INSTANCE;
                    // HttpUrl.get throws IllegalArgumentException when the server URL is
                    // malformed.
                    HttpUrl url = HttpUrl.get(dnsServerUrl).newBuilder()
                            .addQueryParameter("name", domain)
                            .addQueryParameter("type", "TXT")
                            .build();
                    Request request = new Request.Builder().url(url).header("Accept", "application/dns-json").build();
                    HttpUtils.instance.getClass();
                    OkHttpClient client = (OkHttpClient) HttpUtils.defaultClient.getValue();
                    // The call is synchronous and blocks the calling thread until the response
                    // arrives.
                    Response response = client.newCall(request).execute();
                    try {
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                String json = body.string();
                                // Answer may be missing from the reply, and optJSONArray then
                                // gives null instead of throwing.
                                JSONArray answer = new JSONObject(json).optJSONArray("Answer");
                                if (answer != null) {
                                    ArrayList found = new ArrayList();
                                    records = found;
                                    int count = answer.length();
                                    for (int i = 0; i < count; i++) {
                                        JSONObject record = answer.getJSONObject(i);
                                        // type 16 is a TXT record
                                        if (record.optInt("type") == 16) {
                                            String data = record.optString("data");

                                            List groups = PackedStringTableAlt.groups;
                                            // joins the quoted parts and drops their escapes
                                            if (StringUtils.contains(data, '"')) {
                                                // Keeps only the text inside quotes, and inside
                                                // quotes a backslash makes the next char literal.
                                                // For example, "v=1" "x\"y" becomes v=1x"y, and the
                                                // space between the parts is dropped. A backslash in
                                                // the last position has no char after it and is kept
                                                // as written.
                                                int len = data.length();
                                                StringBuilder buffer = new StringBuilder(len);
                                                boolean inQuotes = false;

                                                for (int i2 = 0; i2 < data.length(); i2++) {
                                                    char ch = data.charAt(i2);
                                                    if (inQuotes && ch == '\\' && i2 + 1 < data.length()) {
                                                        int next = i2 + 1;
                                                        buffer.append(data.charAt(next));
                                                        i2 = next;
                                                    } else if (ch != '"') {
                                                        if (inQuotes) buffer.append(ch);
                                                    } else {
                                                        inQuotes = !inQuotes;
                                                    }
                                                }
                                                data = buffer.toString();
                                            }

                                            found.add(data);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // On any failure the response is closed through closeFinally before the
                        // throwable is rethrown; on the normal path it is closed just below.
                        try {
                            throw e;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(response, e);
                        }
                    }
                    response.close();
                    Collection collection = (Collection) records;
                    // An empty list is turned into null, so callers get null both when there was
                    // no answer and when there were no TXT records.
                    return (List) (!collection.isEmpty() ? collection : null);
                }
                case 6:
                    ((Function1) this.payload).invoke((LifecycleDispatcher.LifecycleListener) extra);
                    return UnitObject.instance;
                case 7: {
                    ActivityContext owner = (ActivityContext) this.payload;
                    // Starts a BatchTask in the background with the items, a result holder built
                    // on the owner's activity and the owner itself; this case returns without
                    // waiting for it.
                    ArrayList items = (ArrayList) extra;
                    Activity activity = owner.activity;
                    ResultHolder testResult = new ResultHolder(activity);
                    SynchronizedLazyImpl lazy = Log2.mainHandler;
                    Log2.runInBackground(new BatchTask(items, testResult, owner, 2));
                    return UnitObject.instance;
                }
                case 8: {
                    PlayerKeyHandler handler = (PlayerKeyHandler) this.payload;
                    String key = (String) extra;
                    handler.activity.handleInput(key);
                    return UnitObject.instance;
                }
                case 9:
                    return refreshCache();
                case 10: {
                    PlaybackController controller = (PlaybackController) this.payload;
                    KotlinPair channelPosition = (KotlinPair) extra;
                    // Only the channel in the pair's first slot is used; the PiP controller comes
                    // from a lazy value through getValue().
                    PipController pip = (PipController) controller.activity.pipController.getValue();
                    pip.postStart((Channel) channelPosition.first);
                    return UnitObject.instance;
                }
                case 11: {
                    SparseIntArray providerCounts = (SparseIntArray) this.payload;
                    Function1 callback = (Function1) extra;
                    // Counts channels per provider again and compares the result with the earlier
                    // counts in payload. For each provider whose count changed, it posts callback
                    // with the old count and the difference to the main thread; for example, old 5
                    // and new 8 give an addition of 3. A provider absent from both arrays counts
                    // as 0 and is skipped.
                    SparseIntArray futureProviderCounts = new SparseIntArray();
                    Analytics.companion.getClass();
                    Analytics.channelList.forEachChannel(null, new ActionCallback2(8, futureProviderCounts));
                    ProviderRegistry registry = ProviderRegistry.instance;
                    for (ProviderRegistry.ProviderEntry entry : ProviderRegistry.allProviders) {
                        int oldCount = providerCounts.get(entry.id, 0);
                        int newCount = futureProviderCounts.get(entry.id, 0);
                        int addition = newCount - oldCount;
                        if (oldCount != newCount) {
                            SynchronizedLazyImpl lazy = Log2.mainHandler;
                            // The delay is always -1, so the immediate post branch is taken every
                            // time.
                            long delay = Integer.valueOf(-1).longValue();
                            ValueRunnable runnable = new ValueRunnable(callback, oldCount, addition, entry);
                            if (delay <= 0) {
                                ((Handler) Log2.mainHandler.getValue()).post(runnable);
                            } else {
                                ((Handler) Log2.mainHandler.getValue()).postDelayed(runnable, delay);
                            }
                        }
                    }
                    return UnitObject.instance;
                }
                case 12: {
                    ThemeActivity activity = (ThemeActivity) this.payload;
                    String themeName = ((ThemeActivity.Theme) extra).name;
                    // Looks up the theme again by name. If it no longer exists, the list is
                    // emptied and rendered with null; otherwise the found theme is handed on after
                    // a 150 ms delay posted on the container.
                    ThemeActivity.Theme oldTheme = activity.findTheme(themeName);
                    if (oldTheme == null) {
                        activity.themes = EmptyList.INSTANCE;
                        activity.render(null);
                    } else {
                        LinearLayout container = activity.container;
                        container.postDelayed(new ListLambda(activity, 6, oldTheme), 150L);
                    }
                    return UnitObject.instance;
                }
                case 13: {
                    String selectedKey = (String) this.payload;
                    ItemEditor editor = (ItemEditor) extra;
                    Context context = BaseApplication.instance;
                    String sheetTitle = (context == null ? null : context).getString(NPFog.d(2138596512));
                    ItemCallback onPick = new ItemCallback(9, editor);
                    // Adds one option for each entry of the codec map. The label comes from the
                    // resource id in the pair's second slot, or from a decoded fallback string
                    // when that id is 0, and the entry whose key equals selectedKey is marked. The
                    // sheet is shown on the editor's activity once the iterator is exhausted.
                    OptionSheet sheet = new OptionSheet(12, onPick, sheetTitle, false);

                    Prefs.companion.getClass();
                    Map choices = Prefs.codecMap.getValue();
                    Iterator iterator = choices.entrySet().iterator();

                    do {
                        if (!iterator.hasNext()) {
                            sheet.show(editor.activity);
                            return UnitObject.instance;
                        }

                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        int labelRes = ((Number) ((KotlinPair) entry.getValue()).second).intValue();
                        String label = labelRes == 0 ? FallbackStrings.decode(3) : (BaseApplication.instance == null ? null : BaseApplication.instance).getString(labelRes);
                        OptionSheet.addOption$default(sheet, label, null, null, false, false, null, null, null, null, null, Objects2.areEqual(selectedKey, key), false, null, null, false, null, null, null, new OptionKeyAction(key, selectedKey, editor), 523262);
                    } while (true);
                }
                case 14: {
                    ProviderRegistry.ProviderEntry provider = (ProviderRegistry.ProviderEntry) this.payload;
                    ProviderSwitchRequest request = (ProviderSwitchRequest) extra;
                    // Stores the new active provider id first, then resets monitors and requests
                    // home and programme refreshes; the optional onDone runs last.
                    ConfigKeys.activeProvider.set(provider.id);
                    OptionSheet.companion.getClass();
                    OptionSheet.resetMonitors();
                    CopyOnWriteArrayList listeners = HomeCategoryCache.listeners;
                    HomeCategoryCache.requestRefreshMasked(2, true);
                    File baseDir = ProgrammeCache.cacheDir;
                    ProgrammeCache.requestRebuild(false);
                    Action<UnitObject> onDone = request.onDone;
                    if (onDone != null) onDone.invoke();
                    return UnitObject.instance;
                }
                case 15: {
                    Object channel = this.payload;
                    PlaylistLoader.Callback callback = (PlaylistLoader.Callback) extra;
                    Analytics.companion.getClass();
                    // Builds the guide item for the channel only to read its display title, then
                    // hands the channel and title to the callback on the main thread.
                    String name = ChannelListManager.createGuideItem(Analytics.channelList, (Channel) channel, false, 0L, 6).displayTitle();

                    SynchronizedLazyImpl lazy = Log2.mainHandler;
                    // The delay is always -1, so the task is posted immediately every time.
                    long delay = Integer.valueOf(-1).longValue();
                    PlaylistResultTask task = new PlaylistResultTask(callback, channel, name);
                    if (delay <= 0) {
                        ((Handler) Log2.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) Log2.mainHandler.getValue()).postDelayed(task, delay);
                    }
                    return UnitObject.instance;
                }
                case 16: {
                    Activity activity = (Activity) this.payload;
                    OptionSheet sheet = (OptionSheet) extra;
                    try {
                        // Any exception while ending the cast session is logged, and the dialog is
                        // shown anyway.
                        com.google.android.gms.cast.framework.CastContext.getSharedInstance(activity).getSessionManager().endCurrentSession(true);
                    } catch (Exception e) {
                        SynchronizedLazyImpl lazy = Log2.mainHandler;
                        Log2.logError(e, null);
                    }
                    WeakReference<CastManager.CastHost> hostRef = CastManager.hostRef;
                    CastManager.showDialog(sheet, false);
                    return UnitObject.instance;
                }
                case 17: {
                    TextInputDialog dialog = (TextInputDialog) this.payload;
                    String text = (String) extra;
                    // Puts the text into the input field and moves focus to the clear button; both
                    // views must be non-null at this point.
                    TextView titleView = dialog.inputField;
                    (titleView == null ? null : titleView).setText(text);
                    View clearButton = dialog.clearButton;
                    if (clearButton == null) clearButton = null;
                    clearButton.requestFocus();
                    return UnitObject.instance;
                }
                case 18: {
                    String username = (String) this.payload;
                    Activity activity = (Activity) extra;
                    // On TV profiles the link is shown as a QR code. Elsewhere it opens only if
                    // the app package is found; a missing package or a failed start falls into the
                    // catch and shows a snackbar.
                    Uri tgUrl = Uri.parse("https://t.me/".concat(username));

                    SynchronizedLazyImpl lazy = NetworkUtils.appLazy;
                    if (DeviceProfileProvider.resolveUiConfig().tv) {
                        String url = tgUrl.toString();
                        QrCodeDialog qrDialog = new QrCodeDialog(null, url, false);
                        qrDialog.show(activity);
                    } else {
                        PackageManager packageManager = activity.getPackageManager();
                        try {
                            packageManager.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);
                            Intent intent = new Intent("android.intent.action.VIEW", tgUrl);
                            activity.startActivity(intent);
                        } catch (Exception err) {
                            UiUtils.showSnackbar(activity, "Telegram not installed", null);
                        }
                    }
                    return UnitObject.instance;
                }
                case 19: {
                    Activity activity = (Activity) this.payload;
                    VodItem item = (VodItem) extra;
                    Analytics.companion.getClass();
                    ActivityNavigator.openItem(Analytics.navigator, activity, item, false, 56);
                    return UnitObject.instance;
                }
                case 20:
                    ActivityNavigator navigator = (ActivityNavigator) this.payload;
                    ProviderRegistry.ProviderEntry provider1 = (ProviderRegistry.ProviderEntry) extra;
                    // Opens path 1/ followed by the provider id and refreshes, then logs the id
                    // and saves it as the last provider. For example, id 7 opens 1/7 and stores
                    // "7".
                    navigator.setAction(new SwitchTask5(12, provider1));
                    navigator.history.open("1/" + provider1.id, null);
                    navigator.refresh();
                    String s1 = "" + provider1.id;
                    AppServicesLog.instance.log(s1);
                    String s2 = "" + provider1.id;
                    Prefs.lastProvider.set(s2);
                    return UnitObject.instance;
                case 21: {
                    FragmentActivity info = (FragmentActivity) this.payload;
                    SortOrderMenu sortMenu = (SortOrderMenu) extra;
                    BaseApplication app = BaseApplication.instance;
                    String sortAll = app.getString(NPFog.d(2138596466));
                    List<AppLifecycle> options = sortMenu.buildSettings();
                    // Builds two fixed sort entries next to the menu's own settings; SortMenuTask
                    // is told whether those settings are non-empty.
                    AppLifecycle sortDown = new AppLifecycle(new SortLabelSupplier(0), new FilterStateSupplier(sortMenu), null, new IconSupplier(10), null, null, null, null, null, null, new ValueSupplier(28), null, new SwitchLambda3(14, sortMenu), null, null, 16691177);
                    AppLifecycle sortUp = new AppLifecycle(new LabelSupplier(18), null, null, new SecondaryIconSupplier(27), null, null, null, null, null, null, new OrderSupplier(19), null, null, new SwitchTask(13, sortMenu), null, 16740333);
                    List sortOptions = Arrays.asList(new AppLifecycle[]{sortDown, sortUp});
                    boolean hasOptions = !((Collection) options).isEmpty();
                    SortMenuTask menuTask = new SortMenuTask(hasOptions, sortAll, options, sortOptions, info);
                    // Turns syncMode on only while menuTask.invoke() runs, and restores the
                    // earlier value even if it throws.
                    boolean previous = UiFlags.syncMode;
                    UiFlags.syncMode = true;
                    try {
                        menuTask.invoke();
                    } finally {
                        UiFlags.syncMode = previous;
                    }
                    return UnitObject.instance;
                }
                default: {
                    // Reads one media entry in a fixed field order that must match the stored
                    // layout. counter.value gates the optional fields: 1 or more adds duration, 2
                    // or more adds hashId, and 3 or more adds coverUrl. For example, a value of 2
                    // reads duration and hashId and leaves coverUrl null.
                    MessageUnpacker source = (MessageUnpacker) this.payload;
                    Counter counter = (Counter) extra;
                    int id = source.input.readInt();
                    // source.input and reader are the same stream, so reads continue in sequence
                    // after id.
                    CacheUnpacker reader = source.input;
                    int categoryId = reader.readInt();
                    String title = source.readString();
                    short year = reader.readShort();
                    short contentRating = reader.readShort();
                    short duration = counter.value >= 1 ? reader.readShort() : (short) 0;
                    String contentLanguage = source.readString();
                    String director = source.readString();
                    String countryOfOrigin = source.readString();
                    String categoryString = source.readString();
                    String hashId = counter.value >= 2 ? source.readString() : null;
                    String coverUrl = counter.value >= 3 ? source.readString() : null;

                    // Only the title gets a fallback, the empty string; the other strings may stay
                    // null.
                    if (title == null) title = "";
                    String safeTitle = title;
                    return new CachedListLoader.MediaEntry(id, categoryId, safeTitle, year, contentRating, duration, contentLanguage, director, countryOfOrigin, categoryString, hashId, coverUrl);
                }
            }
        } catch (Throwable error) {
            // Passes every throwable on as it is, checked or not, without wrapping it.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions unchanged, as invoke() declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
