/*
 * Runs one complete EPG (teleguide) load for a SessionState, synchronously from the constructor.
 * loadEpg decides from saved timestamps, flags and settings whether an update is due, builds the
 * channel search indexes in the session, registers a LoadItem per provider and extra source, then
 * loads provider sources before extra ones through loadSources, which hands each source to
 * loadSource. loadSource picks the channels a source covers, fetches and parses its URL with
 * ContentTypeReader, tries fallback URLs on a non-zero result code, and records the outcome on the
 * source's LoadItem through resolveResult. Afterwards loadEpg saves the finish time and
 * statistics, sets the final LoadState status and triggers follow-up refreshes.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import appnovatica.stbp.R;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import np.NPFog;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class EpgLoader {
    /**
     * Session whose stats, indexes and LoadItems every method here reads and fills; the
     * constructor's load writes its final status into state.stats.
     */
    public final SessionState state;

    public interface Callback {
        void onComplete(Channel channel, List<? extends ProgramEntry> programs);
    }

    /**
     * The whole load runs inside the constructor, so creating an EpgLoader blocks until loading
     * ends. Any exception escaping loadEpg is logged, sets the status to FAILED and is reported.
     * The end_epg_load event is tracked only when loadEpg returns true, which happens only after
     * sources were processed, not when data is up to date or no source exists.
     */
    public EpgLoader(SessionState state) {
        boolean z;
        this.state = state;
        try {
            z = loadEpg();
        } catch (Exception e) {
            SessionState sessionState = this.state;
            sessionState.stats.log.append("error with teleguide loading " + e.getMessage());
            LoadState loadState = this.state.stats;
            loadState.log.append("FAIL");
            this.state.stats.setStatus(LoadState.Status.FAILED);
            AnalyticsTrackers.reportException(e);
            z = false;
        }
        if (z) {
            AnalyticsTrackers.track("end_epg_load");
        }
    }

    /**
     * Maps a ContentTypeReader result code to the problem stored on a source's LoadItem: 1 gives
     * the item's own problem if it is critical, otherwise ERROR; 2 gives NO_DATA, 3 OUT_OF_RANGE,
     * 4 NO_MATCH. Any other code, including 0 for success, keeps a problem already set on the
     * item, else returns EMPTY when the item counted no programs and null when it did. For
     * example, code 0 with count 0 and no problem yields EMPTY.
     */
    public static LoadProblem resolveResult(int i, LoadItem loadItem) {
        LoadProblem loadProblem = null;
        if (i == 1) {
            LoadProblem loadProblem2 = loadItem.problem;
            if (loadProblem2 != null) {
                // A non-critical problem is discarded so that code 1 falls back to the generic
                // ERROR.
                if (!loadProblem2.critical) {
                    loadProblem2 = null;
                }
                loadProblem = loadProblem2 != null ? loadProblem2 : null;
            }
            return loadProblem != null ? loadProblem : LoadProblem.ERROR;
        } else if (i == 2) {
            return LoadProblem.NO_DATA;
        } else {
            if (i != 3) {
                if (i == 4) {
                    return LoadProblem.NO_MATCH;
                }
                LoadProblem loadProblem3 = loadItem.problem;
                return loadProblem3 == null ? loadItem.count.get() == 0 ? LoadProblem.EMPTY : null : loadProblem3;
            }
            return LoadProblem.OUT_OF_RANGE;
        }
    }

    /**
     * Looks up fallback URLs in streamInfo.extras under the failing result code i, so each failure
     * code can have its own list. Each URL is normalized and parsed with a fresh parser from
     * taskInvoker3, without a ContentLoadTask, and the loop stops at the first result 0. Returns i
     * unchanged when no list exists for that code; if every URL fails, returns the code of the
     * last attempt.
     */
    public static int loadFallbacks(StreamInfo streamInfo, SessionState sessionState, TaskInvoker3 taskInvoker3, int i) {
        List<String> list;
        SparseArray<List<String>> sparseArray = streamInfo.extras;
        if (sparseArray == null || (list = sparseArray.get(i)) == null) {
            return i;
        }
        SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
        // try the fallback urls one after another until one loads successfully
        for (String str : list) {
            String normalizeUrl = UrlBuilder.UrlFactory.normalizeUrl(str, false);
            sessionState.stats.log.append("loading fallback of epg source " + streamInfo.buildTitle() + "\u2026");
            SynchronizedLazyImpl lazy2 = TaskUtils.mainHandler;
            LoadItem entry = sessionState.getEntry(streamInfo);
            // Clears the problem left by the previous attempt so resolveResult judges only the
            // latest try.
            if (entry != null) {
                entry.problem = null;
                entry.problemDetail = null;
            }
            i = new ContentTypeReader(normalizeUrl).loadAndParse((EpgXmlParser) taskInvoker3.invoke(), sessionState, streamInfo, null);
            if (i == 0) {
                break;
            }
        }
        return i;
    }

    /**
     * Loads one source and leaves its LoadItem, if there is one, completed, failed or removed.
     * Channels are chosen first: no channelIds means the whole index, one id means that number's
     * index, and several ids merge the per-number indexes that exist.
     */
    public final void loadSource(SessionState sessionState, StreamInfo streamInfo) {
        SessionState.SearchIndex collection;
        LoadItem entry = sessionState.getEntry(streamInfo);
        SparseArray<SessionState.SearchIndex> sparseArray = sessionState.indexByKey;
        LoadState loadState = sessionState.stats;
        List<Integer> list = streamInfo.channelIds;
        String str = streamInfo.url;
        if (list == null) {
            collection = sessionState.index;
        } else if (list.size() == 1) {
            collection = sparseArray.get(((Number) ListUtils.single(list)).intValue());
        } else {
            ArrayList arrayList = new ArrayList();
            for (Number number : list) {
                SessionState.SearchIndex searchIndex2 = sparseArray.get(number.intValue());
                if (searchIndex2 != null) {
                    arrayList.add(searchIndex2);
                }
            }
            // With zero or one index found no merge is needed; with two or more, a new SearchIndex
            // is built over all their channels, e.g. ids 3 and 7 with 4 and 6 channels give one
            // index of 10.
            if (arrayList.size() < 2) {
                collection = (SessionState.SearchIndex) ListUtils.singleOrNull(arrayList);
            } else {
                ArrayList arrayList2 = new ArrayList(1000);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.addAll(((SessionState.SearchIndex) it.next()).items);
                }
                collection = new SessionState.SearchIndex(arrayList2, true);
            }
        }
        // Without channels to match there is nothing to parse, so the item ends as NO_CHANNELS.
        if (collection == null || collection.items.isEmpty()) {
            if (entry == null) {
                return;
            } else {
                LoadItem.complete$default(entry, LoadProblem.NO_CHANNELS, 2);
                return;
            }
        }
        final String title = streamInfo.buildTitle();
        final ContentLoadTask contentLoadTask = new ContentLoadTask(sessionState, title, this, collection, streamInfo);
        // A null URL means the source has no download: its ContentLoadTask runs directly and the
        // item ends EMPTY if no program was counted. A failure is recorded on the item and
        // rethrown to the caller.
        if (str == null) {
            if (entry != null) {
                entry.reset();
            }
            try {
                contentLoadTask.invoke();
                if (entry == null) {
                    return;
                }
                LoadItem.complete$default(entry, entry.count.get() == 0 ? LoadProblem.EMPTY : null, 2);
                return;
            } catch (Exception e) {
                if (entry != null) {
                    entry.fail(e);
                }
                throw e;
            }
        } else if (StringUtils.isBlank(str) || !StringUtils.contains(str, '.')) {
            if (entry == null) {
                return;
            }
            loadState.handlers.remove(entry);
        } else {
            final LogBuffer logBuffer = loadState.log;
            logBuffer.append("loading epg source " + title + "\u2026");
            if (entry != null) {
                entry.reset();
            }
            final LoadTracker loadTracker = new LoadTracker(sessionState, streamInfo);
            SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
            // Start stamp on the clock used for every time reading in this class, system time plus
            // TaskUtils.retryDelay; the finally block divides the elapsed span by 1000 to log
            // seconds.
            final long currentTimeMillis = System.currentTimeMillis() + TaskUtils.retryDelay;
            Exception exc = null;
            int loadAndParse = 1;
            try {
                TaskInvoker3 taskInvoker3 = new TaskInvoker3(sessionState, collection, loadTracker, streamInfo, 1);
                String normalizeUrl = UrlBuilder.UrlFactory.normalizeUrl(str, false);
                loadAndParse = new ContentTypeReader(normalizeUrl).loadAndParse((EpgXmlParser) taskInvoker3.invoke(), sessionState, streamInfo, contentLoadTask);
                // Only a failed primary parse goes on to the fallback URLs, and their result
                // replaces the primary one.
                if (loadAndParse != 0) {
                    exc = null;
                    loadAndParse = loadFallbacks(streamInfo, sessionState, taskInvoker3, loadAndParse);
                }
            } catch (Exception e2) {
                exc = e2;
                String name = "";
                // Builds a readable reason for the log: a localized timeout text, the
                // LoadException message as is, or the exception class and message for anything
                // else.
                if (exc instanceof SocketTimeoutException) {
                    Context context = BaseApplication.instance;
                    name = context.getString(R.string.err_timeout);
                } else if (exc instanceof LoadException) {
                    String message = exc.getMessage();
                    if (message != null) {
                        name = message;
                    }
                } else {
                    name = exc.getClass().getSimpleName() + ":" + exc.getMessage();
                }
                logBuffer.append(title + ": ERR:" + name);
                SynchronizedLazyImpl lazy2 = TaskUtils.mainHandler;
                TaskUtils.logError(exc, null);
            } finally {
                logBuffer.append(title + ": end (" + (((System.currentTimeMillis() + TaskUtils.retryDelay) - currentTimeMillis) / 1000) + "s)");
                loadTracker.finish();
                if (entry != null) {
                    if (exc != null) {
                        entry.fail(exc);
                    } else {
                        LoadItem.complete$default(entry, resolveResult(loadAndParse, entry), 2);
                    }
                }
            }
        }
    }

    /**
     * Runs loadSource for each source through Analytics.runBatch, passing 4 when the parallelLoad
     * preference (default true) is on and 1 otherwise.
     */
    public final void loadSources(SessionState sessionState, List<StreamInfo> list) {
        IterableSequence sequence = new IterableSequence(list);
        kotlin.jvm.functions.Function1<StreamInfo, UnitObject> callback = source -> {
            loadSource(sessionState, source);
            return UnitObject.instance;
        };
        int i = PrefKeys.parallelLoad.getBoolean(true) ? 4 : 1;
        Analytics.runBatch(sequence, callback, i);
    }

    /**
     * Returns true once sources were loaded, false when no update is due or no source exists.
     * Preference 114 holds the time of the last completed load; it is written near the end of this
     * method and drives the freshness check below.
     */
    public final boolean loadEpg() {
        LoadState loadState = this.state.stats;
        SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
        loadState.log.append(StringConcat.concat("EPG loading started at ", DateFormats.formatTimeFlag(System.currentTimeMillis() + TaskUtils.retryDelay, DateFormats.useAltFormat), " [", DateFormats.formatYearMonthDay(System.currentTimeMillis() + TaskUtils.retryDelay), "]"));
        long longPreference = SettingsApplier.getLongPreference(Analytics.settings, "114");
        Iterable<ProviderRegistry.ProviderEntry> providers = (Iterable) ProviderRegistry.visibleProviders;
        boolean hasNonTvProvider = false;
        for (ProviderRegistry.ProviderEntry provider : providers) {
            if (!provider.typeInfo.isTvOnly()) {
                hasNonTvProvider = true;
                break;
            }
        }
        // null means the decision is left to the teleguide cache state
        Boolean bool = Boolean.FALSE;
        // These checks run only when a provider that is not TV-only exists and bit 2 of
        // Flags.state is set; otherwise bool stays FALSE and nothing loads. Bit 32 forces a load,
        // the debug and unstable-network settings block it, and otherwise a load is due once the
        // update interval has passed since the last load, e.g. with 24 hours, any time past T plus
        // 24 h after a load at T gives TRUE.
        if (hasNonTvProvider && (Flags.state & 2) == 2) {
            if (Analytics.forceReload && longPreference <= 0) {
                bool = Boolean.FALSE;
            } else if ((Flags.state & 32) == 32) {
                bool = Boolean.TRUE;
            } else if (BuildFlags.isDebugLog && SettingsDefaults2.restrictInDebug.get() && !LiveCheck.check()) {
                bool = Boolean.FALSE;
            } else if (SettingsDefaults2.requireStableNetwork.get() && !NetworkUtils.isNetworkStable()) {
                bool = Boolean.FALSE;
            } else {
                SynchronizedLazyImpl lazy2 = TaskUtils.mainHandler;
                bool = CoroutineIntrinsics.hoursToMillis((int) PrefKeys.updateIntervalHours.getLong(true)) + longPreference < System.currentTimeMillis() + TaskUtils.retryDelay ? Boolean.TRUE : null;
            }
        }
        boolean z;
        if (bool != null) {
            z = bool.booleanValue();
        } else {
            // When the interval has not passed, the parsed cache config decides: an update happens
            // only if the saved time exceeds its ttlMs plus 4 hours and more than 30 minutes have
            // passed since the saved time. Without a config there is no update.
            TeleguideManager.CacheConfig parseCacheConfig = TeleguideManager.parseCacheConfig();
            if (parseCacheConfig != null) {
                long j2 = parseCacheConfig.ttlMs;
                if (longPreference > CoroutineIntrinsics.hoursToMillis(4) + j2) {
                    SynchronizedLazyImpl lazy3 = TaskUtils.mainHandler;
                    z = CoroutineIntrinsics.minutesToMillis(30) + longPreference < System.currentTimeMillis() + TaskUtils.retryDelay;
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        if (!z) {
            loadState.log.append("no need for update");
            this.state.stats.setStatus(LoadState.Status.UP_TO_DATE);
            return false;
        }
        // Clears bit 32 so a forced load happens once, and notifies listeners only when the flag
        // actually changed.
        int i2 = Flags.state & ~32;
        if (i2 != Flags.state) {
            Flags.state = i2;
            LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
        }
        // Collects categories whose resolved hidden flag is TRUE. Channels in them are skipped
        // unless flagged, listed in channelList.categoryOrder, or having aliases; a channel with
        // an ext attribute or hidden itself is skipped in every case.
        Iterable buildCategoryList = (Iterable) ChannelListManager.getCategoryList(Analytics.channelList, 5);
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : buildCategoryList) {
            if (Objects2.isEqual(((Category) obj2).resolve().hidden, Boolean.TRUE)) {
                arrayList2.add(obj2);
            }
        }
        Set set = ListUtils.toSet(arrayList2);
        Set hashSet;
        if (set.isEmpty()) {
            hashSet = EmptySetHolder.INSTANCE;
        } else {
            hashSet = ListUtils.toHashSet(Analytics.channelList.categoryOrder);
        }
        Iterable queryChannels = (Iterable) ChannelListManager.queryChannels(Analytics.channelList, null, false, true, false, false, 51);
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : queryChannels) {
            Channel channel = (Channel) obj3;
            if (!ListUtils.containsItem(set, channel.category) || ChannelRepository.hasFlag(channel) || hashSet.contains(channel.channelKey) || !channel.getCachedInfo().getAliases().isEmpty()) {
                if (channel.getAttribute("ext") == null && !channel.getCachedInfo().isHidden().equals(Boolean.TRUE)) {
                    arrayList3.add(obj3);
                }
            }
        }
        List sortedBy = ListUtils.sortedBy(arrayList3, new OrderComparator(1));
        SessionState sessionState = this.state;
        // Groups the kept channels by number; number 0 stays out of the per-number indexes and
        // appears only in the full index built afterwards.
        SparseArray sparseArray = new SparseArray();
        for (Channel channel2 : (Iterable<Channel>) sortedBy) {
            int i4 = channel2.number;
            if (i4 != 0) {
                ArrayList arrayList4 = (ArrayList) sparseArray.get(i4);
                if (arrayList4 == null) {
                    arrayList4 = new ArrayList();
                    sparseArray.put(i4, arrayList4);
                }
                arrayList4.add(channel2);
            }
        }
        int size = sparseArray.size();
        for (int i5 = 0; i5 < size; i5++) {
            sessionState.indexByKey.put(sparseArray.keyAt(i5), new SessionState.SearchIndex((List) sparseArray.valueAt(i5), true));
        }
        sessionState.index = new SessionState.SearchIndex(sortedBy, false);
        // Extra sources are merged against the provider list, and both lists together are matched
        // against each channel's EPG link hash.
        ArrayList providerSources = StreamInfo.SourceFactory.collectSources(this.state, null);
        List extraSources = StreamInfo.SourceFactory.mergeSources(providerSources, this.state, true);
        Iterable<StreamInfo> iterable3 = extraSources;
        List allSources = ListUtils.plus(providerSources, iterable3);
        for (Channel channel3 : (Iterable<Channel>) sortedBy) {
            KotlinPair pair = channel3.getCachedInfo().getEpgLink();
            if (pair != null) {
                String str = (String) pair.first;
                String str2 = (String) pair.second;
                // remember channels whose archive source is one of the loaded sources
                for (Object source : allSources) {
                    if (Objects2.isEqual(str, ((StreamInfo) source).hash)) {
                        sessionState.listeners.add(new ArchiveTriple(channel3, str, str2));
                        break;
                    }
                }
            }
        }
        // Each source gets a LoadItem, put into the session cache keyed by the source and added to
        // the stats handlers, before any load starts.
        Iterator it4 = providerSources.iterator();
        while (it4.hasNext()) {
            StreamInfo streamInfo = (StreamInfo) it4.next();
            LoadItem sourceKey4 = streamInfo.toSourceKey();
            sessionState.cache.put(streamInfo, sourceKey4);
            sessionState.stats.handlers.add(sourceKey4);
        }
        for (StreamInfo streamInfo2 : iterable3) {
            LoadItem sourceKey5 = streamInfo2.toSourceKey();
            sessionState.cache.put(streamInfo2, sourceKey5);
            sessionState.stats.handlers.add(sourceKey5);
        }
        this.state.stats.log.append(Preconditions4.format("will process ", providerSources.size(), " provider + ", extraSources.size(), " extra epg sources"));
        int size2 = extraSources.size() + providerSources.size();
        // With no source, the status becomes NO_SOURCES and preference 114 is not written, so the
        // next run checks again.
        if (size2 < 1) {
            sessionState.stats.log.append("Your playlist does not have any EPG source placed by your provider! Contact your provider, asking for an EPG source to configure, or setup a different EPG source.");
            this.state.stats.setStatus(LoadState.Status.NO_SOURCES);
            return false;
        }
        AnalyticsTrackers.track("start_epg_load", "manual", Boolean.valueOf(sessionState.enabled));
        // Provider sources load before extra ones, so the coverage check below sees
        // sessionState.keys as that load left it.
        if (!providerSources.isEmpty()) {
            this.state.stats.log.append("load from provider sources…");
            loadSources(this.state, providerSources);
        }
        ArrayList arrayList5 = new ArrayList();
        for (StreamInfo streamInfo3 : iterable3) {
            // Only general extra sources can be skipped: no channel restriction, id at most 10 and
            // not 8.
            if (streamInfo3.channelIds == null && streamInfo3.id <= 10 && streamInfo3.id != 8) {
                arrayList5.add(streamInfo3);
            }
        }
        if (!arrayList5.isEmpty() && !sessionState.index.items.isEmpty()) {
            // For each channel number, counts the channels whose key is in sessionState.keys and
            // all channels, then takes the lowest integer percentage over all numbers. E.g. number
            // 1 with 9 of 10 covered gives 90 and number 2 with 7 of 10 gives 70, so the minimum
            // of 70 keeps only the first general extra source.
            HashMap hashMap = new HashMap();
            for (Channel channel4 : (Iterable<Channel>) sessionState.index.items) {
                Integer num = channel4.number;
                int[] iArr = (int[]) hashMap.get(num);
                if (iArr == null) {
                    iArr = new int[2];
                    hashMap.put(num, iArr);
                }
                if (sessionState.keys.contains(channel4.channelKey)) {
                    iArr[0] = iArr[0] + 1;
                }
                iArr[1] = iArr[1] + 1;
            }
            Iterator it6 = ((Iterable) hashMap.values()).iterator();
            // The index is non-empty here, so the map has at least one entry and this branch is
            // not reached.
            if (!it6.hasNext()) {
                ResultHelper.throwNoSuchElement();
                return false;
            }
            int[] iArr2 = (int[]) it6.next();
            int i7 = (iArr2[0] * 100) / iArr2[1];
            while (it6.hasNext()) {
                int[] iArr3 = (int[]) it6.next();
                int i8 = (iArr3[0] * 100) / iArr3[1];
                if (i7 > i8) {
                    i7 = i8;
                }
            }
            // with good coverage skip all general extra sources, with medium coverage keep only the first one
            if (i7 >= 60) {
                int keep = i7 >= 90 ? 0 : 1;
                // drop removes the first keep sources from the list; the rest are skipped by
                // taking their LoadItems out of the handlers and filtering them out of
                // extraSources.
                Set set2 = ListUtils.toSet(ListUtils.drop(arrayList5, keep));
                if (!set2.isEmpty()) {
                    for (Object obj : set2) {
                        LoadItem entry = sessionState.getEntry((StreamInfo) obj);
                        if (entry != null) {
                            sessionState.stats.handlers.remove(entry);
                        }
                    }
                    SynchronizedLazyImpl lazy4 = TaskUtils.mainHandler;
                    ArrayList arrayList6 = new ArrayList();
                    for (Object obj4 : iterable3) {
                        if (!set2.contains((StreamInfo) obj4)) {
                            arrayList6.add(obj4);
                        }
                    }
                    extraSources = arrayList6;
                }
            }
        }
        if (!extraSources.isEmpty()) {
            this.state.stats.log.append("load from extra sources…");
            loadSources(this.state, extraSources);
        }
        // If refresh entries were collected during loading, passes a copy of the current
        // EPG_MAPPING event's values, or of a fresh event when none is current, to the cache's
        // forEachEntry and posts that map as a new event.
        ThreadSafeCache threadSafeCache = this.state.refreshInProgress;
        ThreadSafeCache threadSafeCache2 = threadSafeCache.size == 0 ? null : threadSafeCache;
        if (threadSafeCache2 != null) {
            LogHub logHub = LogHub.EPG_MAPPING;
            LogEvent current = logHub.current();
            if (current == null) {
                current = new LogEvent(null, null, null, 15);
            }
            Map values = current.values;
            LinkedHashMap linkedHashMap = new LinkedHashMap(values);
            threadSafeCache2.forEachEntry(new MapFiller(2, linkedHashMap));
            logHub.post(new LogEvent(null, linkedHashMap, null, 11));
        }
        SynchronizedLazyImpl lazy5 = TaskUtils.mainHandler;
        // The freshness check at the top reads this saved finish time on the next run.
        SettingsApplier.putPreference("114", String.valueOf(System.currentTimeMillis() + TaskUtils.retryDelay));
        long currentTimeMillis = System.currentTimeMillis() + TaskUtils.retryDelay;
        long j3 = sessionState.startTime;
        long j4 = (currentTimeMillis - j3) / 1000;
        int i9 = sessionState.counter.get();
        // Statistics are stored only above 1000 records: preference 92 as count//seconds/finish
        // time in seconds, and 139 as the comma-joined ids of the visible providers.
        if (i9 > 1000) {
            SettingsApplier.putPreference("92", i9 + "//" + j4 + "/" + (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000));
            SettingsApplier.putPreference("139", ListUtils.joinToString((Iterable) ProviderRegistry.visibleProviders, ",", null, null, (kotlin.jvm.functions.Function1<Object, String>) provider -> String.valueOf(((ProviderRegistry.ProviderEntry) provider).id), 30));
        }
        this.state.stats.log.append("all data saved, " + i9 + " records processed in " + j4 + " seconds");
        // Tracks the total source count, the duration in whole minutes and the record count in
        // thousands; e.g. 2500 records in 150 s send 3 minutes (150/60 = 2.5, which Math.round
        // rounds up) and 2.
        String div = StringDecryptor2.decode(4);
        Object[] objArr = new Object[6];
        objArr[0] = StringTable12.str(2);
        objArr[1] = Integer.valueOf(size2);
        objArr[2] = StringDecryptor3.decryptString(2);
        objArr[3] = Long.valueOf(Math.round(j4 / 60.0d));
        objArr[4] = StringDecryptor4.decode(4);
        objArr[5] = Integer.valueOf(i9 / 1000);
        AnalyticsTrackers.track(div, objArr);
        // The user message appears only for an enabled session that was neither globally disabled
        // nor cancelled. It shows the record count in thousands followed by K, e.g. 2K for 2500.
        if (this.state.enabled && !AppGlobals.disabledFlag && !this.state.stats.cancelled) {
            UiUtils dimens = UiUtils.INSTANCE;
            Context context = BaseApplication.instance;
            UiUtils.showMessage(dimens, null, context.getString(NPFog.d(2138596141)) + " " + (i9 / 1000) + "K");
        }
        LoadState loadState2 = this.state.stats;
        // Any counted record means OK; zero records means EMPTY even though sources were
        // processed.
        if (i9 > 0) {
            loadState2.log.append("OK");
            this.state.stats.setStatus(LoadState.Status.OK);
        } else {
            loadState2.log.append("EMPTY, no EPG data in your sources! Configure an EPG source from your IPTV provider!");
            this.state.stats.setStatus(LoadState.Status.EMPTY);
        }
        Long minutesToMillis = CoroutineIntrinsics.minutesToMillis(2);
        DefaultValueSupplier defaultValueSupplier = new DefaultValueSupplier(4);
        Analytics.schedule(minutesToMillis, defaultValueSupplier);
        // The follow-up event, reload trigger, presenter cache eviction and deferred task run only
        // when records were loaded.
        if (i9 > 0) {
            LifecycleDispatcher.notifyEvent(new ActionDispatcher6(5));
        }
        if (i9 > 0) {
            new ReloadTrigger(null).start(false);
        }
        if (i9 > 0) {
            ChannelPresenter.CACHE.evictAll();
        }
        if (i9 > 0) {
            TaskUtils.schedule2(new DeferredValueTask(6));
        }
        // Cleanup is on by default, and any exception while listing or deleting is ignored so it
        // cannot change the successful return.
        if (PrefKeys.cacheCleanup.getBoolean(true)) {
            SynchronizedLazyImpl lazy6 = HttpCacheStore.cacheDir;
            int i10 = 0;
            try {
                // drop cached files older than a day
                long j = System.currentTimeMillis() + TaskUtils.retryDelay - CoroutineIntrinsics.daysToMillis(1);
                File[] listFiles = HttpCacheStore.getCacheDir().listFiles();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        if (file.lastModified() < j) {
                            file.length();
                            file.delete();
                            i10++;
                        }
                    }
                }
                if (i10 > 0) {
                    SynchronizedLazyImpl lazy7 = TaskUtils.mainHandler;
                }
            } catch (Exception unused) {
            }
        }
        return true;
    }
}
