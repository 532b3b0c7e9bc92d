/*
 * Implements Action with one invoke that switches on the taskId given at construction, so one
 * class serves as many small lazy initializers and background jobs. Some cases return constants,
 * strings or prebuilt collections, and others build OkHttp clients. Others run jobs with side
 * effects: rebuilding the programme cache, pruning stale channel and category data, and dropping
 * player activities whose live recording has ended. Those jobs return UnitObject.instance, and the
 * shared state they touch lives in static holders, not in the instance.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import np.NPFog;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.ActivityRegistry;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.recording.RecordingsProvider;

public final class TaskSwitch implements Action {
    /**
     * Selects the case run by invoke; values outside 0 to 28 fall to the default branch.
     */
    public final int taskId;
    public TaskSwitch(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final Object invoke() {
        // Starts true and is returned by cases 7 and 14 unless they change it to false.
        boolean result = true;
        switch (this.taskId) {
            case 0: {
                return UnitObject.instance;
            }
            // Drains rebuild requests. Each pass takes and clears the requested and forced flags
            // under stateLock, so a request made while a rebuild runs triggers one more pass
            // instead of being lost. scheduled is cleared only when no request is pending.
            case 1: {
                UnitObject outcome;
                try {
                    while (true) {
                        boolean forced;
                        synchronized (ProgrammeCache.stateLock) {
                            if (!ProgrammeCache.requested) {
                                ProgrammeCache.scheduled = false;
                                return UnitObject.instance;
                            }
                            ProgrammeCache.requested = false;
                            // forced is read and reset in the same locked step as requested, so a
                            // forced request applies to the next pass only.
                            forced = ProgrammeCache.forced;
                            ProgrammeCache.forced = false;
                        }
                        try {
                            // Rebuild at background priority, restoring the caller's priority afterwards.
                            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                            // THREAD_PRIORITY_BACKGROUND is 10, and lower numbers mean higher
                            // priority, so only a thread above background priority is lowered. For
                            // example, priority 0 drops to 10 and is set back to 0 in the finally
                            // block.
                            boolean lowered = threadPriority < 10;
                            if (lowered) {
                                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                            }
                            try {
                                File cacheDir = ProgrammeCache.cacheDir;
                                ProgrammeCache.rebuild(forced);
                                UnitObject done = UnitObject.instance;
                            } finally {
                                if (lowered) {
                                    android.os.Process.setThreadPriority(threadPriority);
                                }
                            }
                        } catch (OutOfMemoryError outOfMemoryError) {
                            // An OutOfMemoryError from one rebuild is swallowed, and the loop goes
                            // on to check for further requests.
                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        }
                    }
                } catch (Throwable throwable) {
                    // Any other failure first clears scheduled, so the flag does not stay set
                    // after the loop dies. Errors other than OutOfMemoryError are rethrown, while
                    // Exceptions are logged and the job returns normally.
                    synchronized (ProgrammeCache.stateLock) {
                        ProgrammeCache.scheduled = false;
                        UnitObject done = UnitObject.instance;
                    }
                    if (!(throwable instanceof Exception)) {
                        throw throwable;
                    }
                    Exception e = (Exception) throwable;
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    TaskUtils.logError(e, null);
                    outcome = UnitObject.instance;
                }
                return outcome;
            }
            case 2: {
                // These getClass() calls only force a NullPointerException when the receiver is
                // null.
                Analytics.instance.getClass();
                ChannelRepository cache = Analytics.channelRepository;
                cache.getClass();
                // Collects the key of every channel currently in the store into a set, used to
                // test which cached channel infos are still referenced.
                Iterable channels = (Iterable) ChannelListManager.queryChannels(Analytics.channelStore, null, false, true, false, false, 51);
                ArrayList channelIds = new ArrayList<>(IterableUtils.sizeOrDefault(channels, 10));
                for (Channel channel : (Iterable<Channel>) channels) {
                    channelIds.add(channel.channelKey);
                }
                Set knownChannels = CollectionUtils.toSet(channelIds);
                ArrayList staleChannels = new ArrayList<>();
                for (ThreadSafeCache.Entry entry : cache.channelInfos.entries()) {
                    String key = (String) entry.key;
                    ChannelData state = (ChannelData) entry.value;
                    // An entry is stale only when its key is gone from the store, it is not a
                    // favourite, and its state is default. Channels the user has customised
                    // therefore survive even after they leave the list.
                    if (!knownChannels.contains(key) && !state.getFavorite().equals(Boolean.TRUE) && state.isDefault()) {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        staleChannels.add(key);
                    }
                }
                // Removal is batched after the scan, so channelInfos is not modified while its
                // entries are iterated. pendingLists is then reset and saveTask scheduled.
                cache.channelInfos.removeAll(staleChannels);
                cache.pendingLists = null;
                cache.saveTask.schedule();
                Analytics.instance.getClass();
                Iterable categories = (Iterable) ChannelListManager.getCategoryList(Analytics.channelStore, 5);
                ArrayList categoryIds = new ArrayList<>(IterableUtils.sizeOrDefault(categories, 10));
                for (Category category : (Iterable<Category>) categories) {
                    categoryIds.add(category.label);
                }
                Set knownCategories = CollectionUtils.toSet(categoryIds);
                ArrayList staleCategories = new ArrayList<>();
                // A second pass filters groupInfos the same way, against the category labels from
                // the store together with checks on the key and on the hidden and blank state.
                for (ThreadSafeCache.Entry entry : cache.groupInfos.entries()) {
                    String key = (String) entry.key;
                    ChannelMeta state = (ChannelMeta) entry.value;
                    if (!StringUtils.startsWith(key, "", false) && !StringUtils.startsWith(key, "", false) && !knownCategories.contains(key)
                            && !Objects2.areEqual(state.hidden, Boolean.TRUE) && state.isBlank()) {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        staleCategories.add(key);
                    }
                }
                cache.groupInfos.removeAll(staleCategories);
                cache.hiddenCategories = null;
                cache.updateTask.schedule();
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                // expiryTime is moved to now plus TaskUtils.retryDelay in milliseconds; for
                // example, a retryDelay of 60000 sets it one minute ahead.
                cache.expiryTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                return UnitObject.instance;
            }
            case 3: {
                // The legacy profile (DeviceProfileProvider.legacyProfileLazy): the device's phone,
                // tablet and TV traits, its type picked as the "legacy:" override picks it.
                DeviceClassification.Result traits = DeviceProfileProvider.getUiConfigProvider();
                // Precedence is phone, then TV, then tablet. A device flagged both phone and
                // tablet gets Phone, and one with no flag set falls back to Tv.
                return new DeviceClassification.UiConfig(traits.isPhone, traits.isTablet, traits.isTv,
                        traits.isPhone ? DeviceType.Phone : traits.isTv ? DeviceType.Tv : traits.isTablet ? DeviceType.Tablet : DeviceType.Tv);
            }
            case 4: {
                // Each pair maps one decoded key to the decoded values listed with it; some keys
                // and values repeat across pairs.
                KotlinPair<String, String[]>[] pairs = new KotlinPair[]{new KotlinPair(StringTable51.decode(4), new String[]{StringTable52.decode(4)}), new KotlinPair(StringTable53.decode(1), new String[]{StringTable54.decode(0)}), new KotlinPair(StringTable55.decode(2), new String[]{StringTable54.decode(0)}), new KotlinPair(StringTable56.decode(1), new String[]{StringDecoderB3.decryptString(1)}), new KotlinPair(XorStringLookupB.decodeString(4), new String[]{StringDecoderB3.decryptString(1)}), new KotlinPair(StringTable57.decode(2), new String[]{StringTable58.decode(0)}), new KotlinPair(StringTable59.decode(4), new String[]{StringTable60.decode(4)}), new KotlinPair(StringTable48.decode(0), new String[]{StringTable61.decode(1)}), new KotlinPair(StringTable62.decode(2), new String[]{StringTable61.decode(1)}), new KotlinPair(StringTable63.decode(1), new String[]{StringTable40.decodeString(0)}), new KotlinPair(EncodedStringTable2.decode(1), new String[]{StringTable60.decode(4)}), new KotlinPair(StringTable64.decode(2), new String[]{StringTable61.decode(1)}), new KotlinPair(StringTable48.decode(0), new String[]{StringTable61.decode(1)}), new KotlinPair(StringTable65.decode(1), new String[]{StringTable61.decode(1), StringTable66.decode(0)}), new KotlinPair(StringTable67.decode(3), new String[]{StringTable61.decode(1), StringTable68.decode(3)}), new KotlinPair(StringDecoder15.decodeString(3), new String[]{ResourceStrings4.getString(2), StringTable69.decode(0)}), new KotlinPair(StringDecoder35.decodeString(4), new String[]{StringDecoderB3.decryptString(3)}), new KotlinPair(StringTable61.decode(2), new String[]{StringDecoderB3.decryptString(3)}), new KotlinPair(StringTable70.decode(2), new String[]{StringTable61.decode(1)}), new KotlinPair(StringDecoder18.decodeString(1), new String[]{StringLookupAlt.decode(3), StringTable61.decode(1)}), new KotlinPair(StringTable38.decodeString(2), new String[]{StringLookupAlt.decode(3), StringTable61.decode(1)}), new KotlinPair(StringDecoderA.decode(2), new String[]{StringTable60.decode(4)})};
                // CASE_INSENSITIVE_ORDER makes lookups ignore case, and keys that differ only in
                // case share one entry.
                TreeMap map = new TreeMap(String.CASE_INSENSITIVE_ORDER);
                Map map2 = MapUtils.mapOf(pairs);
                map.putAll(map2);
                return map;
            }
            case 5: {
                HttpUtils.instance.getClass();
                // newBuilder starts from the shared default client, so the copy reuses its
                // connection pool and dispatcher while setting the connect timeout to 5 s and the
                // read timeout to 10 s.
                okhttp3.OkHttpClient.Builder builder = ((okhttp3.OkHttpClient) HttpUtils.defaultClient.getValue()).newBuilder();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(5L, unit);
                builder.readTimeout(10L, unit);
                return builder.build();
            }
            case 6: {
                // An initial capacity of 200 rounds up to a 256-slot table, which holds 192
                // entries at the default 0.75 load factor before it resizes.
                return new HashMap(200);
            }
            case 7: {
                // True only when the stored long, cast to int, is negative. For example, -1 gives
                // true and 5 gives false, and 2147483648 also gives true because the cast wraps it
                // to a negative int.
                return (int) Prefs.C0.readLong(true) >= 0 ? false : result;
            }
            case 8: {
                // Returned as null unless every protocol check below passes.
                Object client = null;
                okhttp3.OkHttpClient.Builder builder = ((okhttp3.OkHttpClient) HttpUtils.defaultClient.getValue()).newBuilder();
                // The checks apply OkHttp's protocol-list rules to the one-element list
                // [HTTP_1_1], which passes all of them, so this client speaks only HTTP/1.1.
                okhttp3.Protocol http11 = okhttp3.Protocol.HTTP_1_1;
                Collection collection = (Collection) Collections.singletonList(http11);
                ArrayList list = new ArrayList<>(collection);
                okhttp3.Protocol priorKnowledge = okhttp3.Protocol.H2_PRIOR_KNOWLEDGE;
                if (!list.contains(priorKnowledge) && !list.contains(http11)) {
                    ReportTypeHelper.throwIllegalArgument(list, "protocols must contain h2_prior_knowledge or http/1.1: ");
                } else if (list.contains(priorKnowledge) && list.size() > 1) {
                    ReportTypeHelper.throwIllegalArgument(list, "protocols containing h2_prior_knowledge cannot use other protocols: ");
                } else if (!list.contains(okhttp3.Protocol.HTTP_1_0)) {
                    if (!list.contains(null)) {
                        list.remove(okhttp3.Protocol.SPDY_3);
                        builder.protocols(Collections.unmodifiableList(list));
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.connectTimeout(8L, unit);
                        builder.readTimeout(8L, unit);
                        builder.writeTimeout(8L, unit);
                        // Each timeout is 8 s, and the pool keeps up to 5 idle connections, each
                        // for up to 30 s.
                        builder.connectionPool(new okhttp3.ConnectionPool(5, 30L, unit));
                        LazyValueSupplier lazyValueSupplier = HttpUtils.lock;
                        // The cookie jar is replaced only when HttpUtils.lock is set; otherwise
                        // the builder keeps the jar it copied from the default client.
                        if (lazyValueSupplier != null) {
                            builder.cookieJar((okhttp3.CookieJar) lazyValueSupplier.invoke());
                        }
                        client = builder.build();
                    } else {
                        Preconditions4.throwIllegalArgument("protocols must not contain null");
                    }
                } else {
                    ReportTypeHelper.throwIllegalArgument(list, "protocols must not contain http/1.0: ");
                }
                return client;
            }
            case 9: {
                return ActionMenus.FeatureFlags.featureFlagK;
            }
            case 10: {
                BaseApplication baseApplication = BaseApplication.instance;
                // The string resource id is computed at run time by NPFog.d; cases 15, 16, 17 and
                // the default case resolve their strings the same way.
                return baseApplication.getString(NPFog.d(2138596397));
            }
            case 11: {
                return 840;
            }
            case 12: {
                return new IconRes(91);
            }
            case 13: {
                return SetFactory.setOf(new InputEvent2[]{InputEvent2.STREAM_INFO, InputEvent2.OVERVIEW, InputEvent2.DISPLAY_MODE, InputEvent2.EDIT_CHANNEL, InputEvent2.RECENT_CHANNELS, InputEvent2.CHANNEL_PICKER, InputEvent2.QUICK_OPTIONS});
            }
            case 14: {
                SynchronizedLazyImpl mainState = MainActivity.featureFlag;
                // True only when the feature gate is on, TV mode is not forced, and the current UI
                // config's type is not Tv; every other combination yields false.
                if (MainActivity.FeatureGate.isEnabled() && !DeviceProfileProvider.isForcedTv()) {
                    DeviceType.entries.getClass();
                    if (DeviceProfileProvider.currentUiConfig().deviceType == DeviceType.Tv) {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 15: {
                BaseApplication baseApplication = BaseApplication.instance;
                return baseApplication.getString(NPFog.d(2138595951));
            }
            case 16: {
                BaseApplication baseApplication = BaseApplication.instance;
                return baseApplication.getString(NPFog.d(2138596748));
            }
            case 17: {
                BaseApplication baseApplication = BaseApplication.instance;
                return baseApplication.getString(NPFog.d(2138596760));
            }
            case 18: {
                return StringTable71.decode(2);
            }
            case 19: {
                return StringTable20.getString(4);
            }
            case 20: {
                return UnitObject.instance;
            }
            case 21: {
                return ((StreamCatalogProvider.RuleTable) null).getRules();
            }
            case 22: {
                // Runs the queue processing directly on the thread that calls invoke.
                RadioCoverCache.processQueue();
                return UnitObject.instance;
            }
            case 23: {
                RecordingsProvider.INSTANCE.refreshIfChanged();
                return UnitObject.instance;
            }
            case 24: {
                Map<String, ? extends WeakReference<PlayerActivity>> registered = ActivityRegistry.playerActivities;
                // The loop iterates the map it read at the start. Removals build a new map and
                // reassign the field, so this iteration is not disturbed by them.
                for (Map.Entry entry : ActivityRegistry.playerActivities.entrySet()) {
                    String key = (String) entry.getKey();
                    Reference weakRef = (WeakReference) entry.getValue();
                    Recording recording = RecordingRepository.findCurrentRecording(key);
                    // Only an active Live recording keeps the activity registered; a missing,
                    // inactive or non-live recording sends the entry down the removal path.
                    if (recording == null || !recording.state.active || recording.kind != Recording.RecordingKind.Live) {
                        recording = null;
                    }
                    if (recording == null) {
                        Map current = ActivityRegistry.playerActivities;
                        // The registry is replaced with a copy that lacks the key, reduced to a
                        // singleton map when one entry is left and to EmptyAttributes when none
                        // are. For example, removing a from {a, b} leaves a singleton map holding
                        // b.
                        LinkedHashMap copy = new LinkedHashMap<>(current);
                        Map remaining = copy;
                        remaining.remove(key);
                        int size = remaining.size();
                        if (size != 0) {
                            if (size == 1) {
                                Map.Entry only = (Map.Entry) copy.entrySet().iterator().next();
                                remaining = Collections.singletonMap(only.getKey(), only.getValue());
                            }
                        } else {
                            remaining = EmptyAttributes.INSTANCE;
                        }
                        ActivityRegistry.playerActivities = remaining;
                        // Once no activities are left, cleanupTask is removed from
                        // RecordingRepository's change listeners.
                        if (ActivityRegistry.playerActivities.isEmpty()) {
                            Object repository = RecordingRepository.INSTANCE;
                            TaskSwitch cleanupTask = ActivityRegistry.cleanupTask;
                            RecordingRepository.changeListeners.remove(cleanupTask);
                        }
                        // A collected activity is only dropped from the registry; one still alive
                        // gets a PlayerRecordingTask with its key, posted to the main thread.
                        PlayerActivity activity = (PlayerActivity) weakRef.get();
                        if (activity == null) {
                            continue;
                        }
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        // The delay is -1, which takes the post branch, so the task is queued with
                        // no delay.
                        long delay = Integer.valueOf(-1).longValue();
                        WeakReference reference = new WeakReference<>(activity);
                        PlayerRecordingTask task = new PlayerRecordingTask(reference, activity, key);
                        if (delay <= 0L) {
                            TaskUtils.mainHandler.getValue().post(task);
                            continue;
                        }
                        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                    }
                }
                return UnitObject.instance;
            }
            case 25: {
                return UnitObject.instance;
            }
            case 26: {
                SynchronizedLazyImpl lazyBase = UrlResolver.lazyBase;
                // Parses the URL that UrlResolver.apiUrl builds from a decoded string into a Uri.
                return Uri.parse(UrlResolver.apiUrl(StringTable75.decode(0)));
            }
            case 27: {
                String bl;
                bl = AppGlobals.disabledFlag ? StringTable72.decode(3) : StringTable73.decode(1);
                return bl;
            }
            case 28: {
                // Phone UI configs get one decoded string, and every other device gets the other.
                return DeviceProfileProvider.currentUiConfig().phone ? StringTable74.decode(2) : ResourceStringDecoder.decode(0);
            }
            default: {
                // Builds a map from three parts joined with MapUtils.plus: one fixed entry from a
                // decoded key and a string resource, the catalog's user agents mapped to their
                // provider ids, and UserAgents.userAgentNames.
                String defaultKey = PackedStringTableAlt.decodeString(3);
                BaseApplication baseApplication = BaseApplication.instance;
                Map defaults = Collections.singletonMap(defaultKey, baseApplication.getString(NPFog.d(2138595620)));
                Iterable<Map.Entry<String, ProviderCatalog.Entry>> providers = (Iterable) ProviderCatalog.entries.entrySet();
                int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(providers, 10));
                // The capacity never drops below 16, so even a small catalog gets a map of at
                // least the default size.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map byName = new LinkedHashMap<>(initialCapacity);
                for (Map.Entry<String, ProviderCatalog.Entry> entry : providers) {
                    String id = entry.getKey();
                    // Keyed by user agent, so when two providers share one user agent only the id
                    // seen later remains in the map.
                    byName.put(entry.getValue().userAgent, id);
                }
                return MapUtils.plus(defaults, MapUtils.plus(byName, UserAgents.userAgentNames));
            }
        }
    }
}
