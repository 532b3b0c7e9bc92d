/*
 * Refreshes the channel lists of configured providers and applies them to Analytics.channelList.
 * run() does either a periodic pass or a full pass. A periodic pass picks one provider whose
 * refresh interval has elapsed and schedules a new single-provider instance for it. A full pass
 * loads the enabled providers (or just singleProvider), orders the results by provider and
 * rebuilds the list while holding syncLock. loadProvider wraps fetchChannels, which filters and
 * renames a handler's channels, with cache writes or fallbacks and with status reporting to the
 * ActionHandlers made by registerProviders. Shared static state: syncLock, the lazy quality suffix
 * lists and lastRunTimes.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import kotlin.jvm.functions.Function1;

import appnovatica.stbp.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.BaseApplication;

import np.NPFog;

import org.json.JSONException;

public final class ProviderRefresher implements Runnable {
    /**
     * One permit, shared by every instance, held while Analytics.channelList is rebuilt. Cache
     * restores use tryAcquire and skip the rebuild when the permit is taken. A full pass that
     * finds it taken gives up unless isScheduled is set, in which case it blocks until the permit
     * is released.
     */
    public static final Semaphore syncLock = new Semaphore(1);
    /**
     * Lazily built list whose index order ranks quality suffixes. When variants of one channel are
     * merged, the one whose matched suffix has the larger index is kept, and a suffix absent from
     * the list ranks -1.
     */
    public static final SynchronizedLazyImpl qualityRanking;
    public static final SynchronizedLazyImpl suffixList;
    public static final SynchronizedLazyImpl sortedTags;
    /**
     * Pairs of provider id and the shifted time at which the periodic pass last picked that
     * provider. An id's old pairs are removed before its new pair is added. Because the list is
     * copy-on-write, the periodic pass iterates a snapshot while other threads may change it.
     */
    public static final CopyOnWriteArrayList<KotlinPair<Integer, Long>> lastRunTimes;
    /**
     * Counts calls to run(). It is bumped at the start of each call and, together with
     * retryInterval, spaces out the forced full passes of unscheduled instances.
     */
    public int runCount;
    /**
     * Receives progress text and may be null. When it is null nothing is reported and run() does
     * not collect per-provider channel counts.
     */
    public final Function1<String, UnitObject> logCallback;
    /**
     * Enables the cache restore step at the start of a full pass of an unscheduled instance, and
     * selects which event is posted when a full pass finishes. run() sets it to false after every
     * full pass that applies data or finds no channels.
     */
    public boolean autoRefresh;
    /**
     * Shifted time at which the last full pass applied its data. The periodic pass measures each
     * provider's interval from the later of this value and the provider's entry in lastRunTimes,
     * so a full pass postpones every provider.
     */
    public long nextRunAt;
    /**
     * Parsed from a preference at each full pass; 0 when the preference is missing or not a whole
     * number.
     */
    public long delayMs;
    /**
     * When set, fetchChannels lets handlers release and reactivate before loading, a full pass
     * that finds syncLock taken waits for it, and an empty result still rebuilds the channel list
     * with nothing. When clear, the retry counter can force full passes.
     */
    public final boolean isScheduled;
    /**
     * Non-null limits the work to this one provider: getEnabledProviders returns only it, and
     * run() takes the single-provider branch of the full pass, merging the new channels into the
     * existing list.
     */
    public final ProviderRegistry.ProviderEntry singleProvider;
    /**
     * Receives one ActionHandler per provider through registerProviders. When null no statuses are
     * created and loads report nothing.
     */
    public final LoadState providerList;
    public final boolean cleanupEnabled;
    /**
     * Status of each provider, keyed by provider id. registerProviders fills it, and loadProvider
     * and fetchChannels read it, skipping any reporting for ids that have no entry.
     */
    public final ConcurrentHashMap<Integer, ActionHandler> statusByProviderId;
    /**
     * Period of the forced full pass of an unscheduled instance. It starts at 5 and is multiplied
     * by 1.4, then truncated, each time it fires.
     */
    public int retryInterval;

    static {
        LazyValueSupplier rankingSupplier = new LazyValueSupplier(17);
        qualityRanking = new SynchronizedLazyImpl<>(rankingSupplier);
        // the quality suffixes, shortest first: they are matched from the end, so the longest wins
        suffixList = new SynchronizedLazyImpl<>(() -> {
            // A copy is sorted so that qualityRanking keeps its order, because its indexes are the
            // ranks. List.sort is stable, so suffixes of equal length stay in ranking order.
            ArrayList<String> suffixes = new ArrayList<>((List<String>) qualityRanking.getValue());
            suffixes.sort(java.util.Comparator.comparingInt(String::length));
            return suffixes;
        });
        ValueProvider2 tagSupplier = new ValueProvider2(14);
        sortedTags = new SynchronizedLazyImpl<>(tagSupplier);
        lastRunTimes = new CopyOnWriteArrayList<>();
    }

    // Each set bit in defaultsMask selects the default value of a parameter; bit 0x10 clears isScheduled.
    public ProviderRefresher(Function1 logCallback, boolean autoRefresh, ProviderRegistry.ProviderEntry singleProvider,
            LoadState providerList, boolean cleanupEnabled, int defaultsMask) {
        // Worked example with the mask 221 used by the periodic pass. 221 is
        // 0x80|0x40|0x10|0x08|0x04|0x01, so the callback becomes null, isScheduled false,
        // providerList null and cleanupEnabled false. autoRefresh and singleProvider come from the
        // arguments because 0x02 and 0x20 are clear, and 0x04 and 0x08 are not read here.
        Function1 callback = (defaultsMask & 1) != 0 ? null : logCallback;
        boolean refresh = (defaultsMask & 2) != 0 ? true : autoRefresh;
        boolean scheduled = (defaultsMask & 0x10) == 0;
        ProviderRegistry.ProviderEntry provider = (defaultsMask & 0x20) != 0 ? null : singleProvider;
        LoadState list = (defaultsMask & 0x40) != 0 ? null : providerList;
        boolean cleanup = (defaultsMask & 0x80) != 0 ? false : cleanupEnabled;
        this.logCallback = callback;
        this.autoRefresh = refresh;
        this.nextRunAt = 0L;
        this.delayMs = 0L;
        this.isScheduled = scheduled;
        this.singleProvider = provider;
        this.providerList = list;
        this.cleanupEnabled = cleanup;
        this.statusByProviderId = new ConcurrentHashMap<>();
        this.retryInterval = 5;
    }

    /**
     * Returns a new list holding singleProvider alone, or ProviderRegistry.visibleProviders when
     * it is null. Only entries whose isAvailable() returns false are kept, in their original
     * order. Callers may change the returned list, and run() calls this again where it needs a
     * fresh one.
     */
    public final ArrayList getEnabledProviders() {
        ProviderRegistry.ProviderEntry single = this.singleProvider;
        List list;
        if (single != null) {
            list = Collections.singletonList(single);
        } else {
            list = ProviderRegistry.visibleProviders;
        }
        ArrayList result = new ArrayList<>();
        for (Object item : (Iterable) list) {
            if (!((ProviderRegistry.ProviderEntry) item).isAvailable()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Loads one provider and returns its id with its channels, or null if anything throws. The
     * provider's status, if registerProviders made one, is reset first. usedCache is cleared so
     * that it reports true only when this load fell back to cached channels; run() reads it across
     * all visible providers to set or clear the 4 bit.
     */
    public final KotlinPair<Integer, List<Channel>> loadProvider(ProviderRegistry.ProviderEntry provider) {
        ActionHandler status = statusByProviderId.get(provider.id);
        if (status != null) {
            status.reset();
        }
        try {
            provider.usedCache = false;
            List list = fetchChannels(provider);
            // An empty result is reported with the handler's login URL text when it has one,
            // otherwise with "0 " followed by a localized string.
            if (list.isEmpty()) {
                Function1<String, UnitObject> callback = this.logCallback;
                if (callback != null) {
                    String name = provider.name;
                    String message = provider.handler.getLoginUrl();
                    if (message == null) {
                        Context context = BaseApplication.instance;
                        message = "0 ".concat(context.getString(R.string.browse_description_header_live));
                    }
                    callback.invoke(name + "" + message);
                }
            }
            BaseProvider handler = provider.handler;
            // The per-provider cache is used only for handlers other than LocalFileSource, only
            // while the cacheChannels setting is on, and only when supportsSeeking() is false; in
            // every other case the list stays as fetched.
            if (!(handler instanceof LocalFileSource) && ConfigKeys.cacheChannels.getBoolean(true)) {
                if (!provider.handler.supportsSeeking()) {
                    if (!list.isEmpty()) {
                        // A non-empty result replaces the provider's cached copy. The write
                        // synchronizes on the object CacheStore.locks holds for the cache key, so
                        // two writers of the same provider run one after the other.
                        CacheStore.CacheSpec spec = new CacheStore.CustomCacheSpec(provider.id);
                        String key = spec.key;
                        SwitchedTask writer = new SwitchedTask(spec, 0, list);
                        synchronized (CacheStore.locks.getOrPut(key, new TaskSupplier(1))) {
                            CacheStore.saveToCache(key, false, writer);
                        }
                    } else {
                        // With nothing fetched, the cached channels are read into a fresh list and
                        // list is pointed at it. The status, category and sorting steps below then
                        // work on the cached copy, which may also be empty.
                        CacheStore.CustomCacheSpec spec = new CacheStore.CustomCacheSpec(provider.id);
                        spec.entries = new HashMap<>();
                        ArrayList cached = new ArrayList<>();
                        list = cached;
                        CacheStore.loadFromCache(spec.key, new DeferredTask(spec, 1, list));
                        // usedCache is set only when the cache actually supplied channels.
                        if (!cached.isEmpty()) {
                            provider.usedCache = true;
                            Function1<String, UnitObject> callback = this.logCallback;
                            if (callback != null) {
                                callback.invoke("" + provider.name + "\u2026reused " + cached.size()
                                        + " channels from cache, might not work due to provider is not responding");
                            }
                        }
                    }
                }
            }
            // The status gets the final channel count. When getCacheTtl returns a positive value,
            // it also gets a saved-copy note with that value formatted as month, day and time;
            // zero or less leaves the note unset.
            if (status != null) {
                status.count.set(list.size());
                long savedAt = provider.handler.getCacheTtl();
                Number number = savedAt;
                if (savedAt <= 0L) {
                    number = null;
                }
                if (number != null) {
                    long time = number.longValue();
                    Context context = BaseApplication.instance;
                    status.savedCopyInfo = String.format(context.getString(R.string.provider_saved_copy_of),
                            DateFormats.formatMonthDay(time) + " "
                                    + DateFormats.formatTimeFlag(time, DateFormats.useAltFormat));
                }
                // An empty list completes with the problem already on the status, such as NO_LOGIN
                // or PROFILE_DENIED set by fetchChannels, or with NO_CONTENT when there is none. A
                // freshly fetched list completes without a problem, or with FROM_CACHE when the
                // handler requiresLogin(). A list from the cache completes with FROM_CACHE.
                if (list.isEmpty()) {
                    LoadProblem problem = status.problem;
                    LoadItem.complete$default(status, problem == null ? LoadProblem.NO_CONTENT : problem, 2);
                    status.sourceTitle = provider.handler.getLoginUrl();
                } else if (!provider.usedCache) {
                    if (!provider.handler.requiresLogin()) {
                        LoadItem.complete$default(status, null, 3);
                    } else {
                        LoadItem.complete$default(status, LoadProblem.FROM_CACHE, 2);
                    }
                } else {
                    LoadItem.complete$default(status, LoadProblem.FROM_CACHE, 2);
                }
            }
            // The "nocat" attribute set to "1" moves every channel into one category keyed "prov_"
            // plus the id and labelled with the provider name; provider 7 gives "prov_7".
            if (Objects.equals(provider.attributes.get("nocat"), "1")) {
                Category category = new Category("prov_" + provider.id, provider.name);
                Iterator iterator = ((Iterable) list).iterator();
                while (iterator.hasNext()) {
                    ((Channel) iterator.next()).category = category;
                }
            }
            // With this attribute set to "1" the channels are sorted by tag ignoring case;
            // otherwise the fetch order is kept.
            List sorted = Objects.equals(provider.attributes.get(""), "1")
                    ? kotlin.collections.CollectionsKt.sortedWith((Iterable) list, new ChannelNameComparator<>())
                    : list;
            Integer id = provider.id;
            return new KotlinPair<>(id, sorted);
        } catch (Exception e) {
            Function1<String, UnitObject> callback = this.logCallback;
            if (callback != null) {
                callback.invoke(provider.name + "" + e.getMessage());
            }
            if (status != null) {
                status.fail(e);
            }
            if (status != null) {
                status.sourceTitle = provider.handler.getLoginUrl();
            }
            Log2.logError(e, null);
            return null;
        }
    }

    /**
     * Fetches a provider's channels and runs them through the filter stages below. It returns an
     * empty list when the handler lacks credentials, when the profile check fails, or when nothing
     * survives. On success every returned channel's number is set to the provider id, which run()
     * later uses to group channels and to drop cached channels of providers that are no longer
     * visible.
     */
    public final List<Channel> fetchChannels(ProviderRegistry.ProviderEntry provider) throws JSONException {
        List noChannels = kotlin.collections.CollectionsKt.emptyList();
        if (!provider.handler.hasCredentials()) {
            Function1<String, UnitObject> callback = this.logCallback;
            if (callback != null) {
                callback.invoke(provider.name + "\u2026NO LOGIN");
            }
            ActionHandler status = this.statusByProviderId.get(provider.id);
            // The early return happens only when a status exists; without one, control reaches the
            // final return of the same empty list.
            if (status != null) {
                status.problem = LoadProblem.NO_LOGIN;
                return noChannels;
            }
        } else {
            if (!ProfileManager.matchesProfileParam(provider)) {
                Function1<String, UnitObject> callback = this.logCallback;
                if (callback != null) {
                    String name = provider.name;
                    Context context = BaseApplication.instance;
                    callback.invoke(name + "\u2026DENY(" + context.getString(NPFog.d(2138596439)) + ")");
                }
                ActionHandler status = this.statusByProviderId.get(provider.id);
                if (status != null) {
                    status.problem = LoadProblem.PROFILE_DENIED;
                    return noChannels;
                }
            } else {
                // Scheduled runs call onRelease() first. With cleanupEnabled, onActivated()
                // follows when a single provider is targeted or when fewer than two providers are
                // visible.
                if (isScheduled) {
                    provider.handler.onRelease();
                    if (cleanupEnabled) {
                        if (this.singleProvider == null) {
                            if (ProviderRegistry.visibleProviders.size() < 2) {
                                provider.handler.onActivated();
                            }
                        } else {
                            provider.handler.onActivated();
                        }
                    }
                }
                List<Channel> loaded = provider.handler.loadChannels();
                // result holds the current list, and each stage below replaces it with a filtered
                // copy. Channel objects themselves are changed in place when their categories,
                // tags or programmes are set.
                kotlin.jvm.internal.Ref.ObjectRef result = new kotlin.jvm.internal.Ref.ObjectRef();
                result.element = loaded;
                List channels;
                // An empty fetch skips every stage.
                if (((List) loaded).isEmpty()) {
                    channels = (List) result.element;
                } else {
                    String onlyCategories = provider.attributes.get("oncat");
                    // oncat keeps only channels whose lowercased category label is in the
                    // lowercased list. Channels without a category or label compare as null and
                    // are dropped. With entries "news" and "sport", a channel in category "SPORT"
                    // stays.
                    if (onlyCategories != null) {
                        Iterable names = (Iterable) ProviderRegistry.splitList(onlyCategories);
                        ArrayList lowered = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(names, 10));
                        for (String name : (Iterable<String>) names) {
                            if (name.length() != 0) {
                                name = name.toLowerCase(Locale.ROOT);
                            }
                            lowered.add(name);
                        }
                        Set allowed = kotlin.collections.CollectionsKt.toSet((Iterable) lowered);
                        ArrayList kept = new ArrayList<>();
                        for (Object item : (Iterable) result.element) {
                            Channel channel = (Channel) item;
                            Category category = channel.category;
                            String label = null;
                            if (category != null && category.label != null) {
                                label = category.label;
                                if (label.length() != 0) {
                                    label = label.toLowerCase(Locale.ROOT);
                                }
                            }
                            if (kotlin.collections.CollectionsKt.contains((Iterable) allowed, label)) {
                                kept.add(item);
                            }
                        }
                        result.element = kept;
                    }
                    String renames = provider.attributes.get("rncat");
                    if (renames != null) {
                        // "from=to" pairs separated by commas
                        Iterable pairs = (Iterable) kotlin.text.StringsKt.split(renames, new char[]{','}, false, 0);
                        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pairs, 10));
                        LinkedHashMap renameMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                        for (String pair : (Iterable<String>) pairs) {
                            renameMap.put(kotlin.text.StringsKt.substringBefore(pair, '=', pair), kotlin.text.StringsKt.substringAfter(pair, '=', pair));
                        }
                        ArrayList categories = new ArrayList<>();
                        for (Channel channel : (Iterable<Channel>) result.element) {
                            Category category = channel.category;
                            if (category != null) {
                                categories.add(category);
                            }
                        }
                        Iterable uniqueCategories = (Iterable) kotlin.collections.CollectionsKt.toSet((Iterable) categories);
                        int labelCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(uniqueCategories, 10));
                        // Existing categories of these channels, indexed by label, so a rename
                        // target that is already a label reuses that category. If two categories
                        // share a label, the one met last wins.
                        Map byLabel = new LinkedHashMap<>(labelCapacity >= 16 ? labelCapacity : 16);
                        for (Object item : uniqueCategories) {
                            byLabel.put(((Category) item).label, item);
                        }
                        LinkedHashMap categoriesByLabel = new LinkedHashMap<>(byLabel);
                        for (Channel channel : (Iterable<Channel>) result.element) {
                            Category category = channel.category;
                            if (category == null) {
                                continue;
                            }
                            String target = (String) renameMap.get(category.label);
                            if (target == null) {
                                continue;
                            }
                            Object renamed = categoriesByLabel.get(target);
                            // A target with no existing category gets one new Category, keyed by
                            // the lowercased target and labelled with it. The new category is
                            // stored so later channels with the same target share it.
                            if (renamed == null) {
                                renamed = new Category(target.length() == 0 ? target : target.toLowerCase(Locale.ROOT), target);
                                categoriesByLabel.put(target, renamed);
                            }
                            channel.category = (Category) renamed;
                        }
                    }
                    boolean hideByEnding = ConfigKeys.hideByEnding.getBoolean(true);
                    boolean hideMatching = ConfigKeys.hideMatching.getBoolean(true);
                    // A channel is dropped when hideMatching is on and NameMatcher.matchesBlocked
                    // accepts its tag, or when hideByEnding is on and its tag passes the ending
                    // test. When both settings are off, the list is not copied.
                    if (hideByEnding || hideMatching) {
                        ArrayList kept = new ArrayList<>();
                        for (Object item : (Iterable) result.element) {
                            String name = ((Channel) item).tag;
                            if (hideMatching && NameMatcher.matchesBlocked(name) || hideByEnding && kotlin.text.StringsKt.endsWith(name, "", true)) {
                                continue;
                            }
                            kept.add(item);
                        }
                        result.element = kept;
                    }
                    List current = (List) result.element;
                    // now is the wall clock shifted by TaskUtils.retryDelay, the same shifted time
                    // this class stores and compares elsewhere. timeShift is the handler's
                    // getScore() passed through hoursToMillis and fed to the end-time computation.
                    long now = System.currentTimeMillis() + TaskUtils.retryDelay;
                    boolean hideExpired = ConfigKeys.hideExpiredChannels.getBoolean(true);
                    long timeShift = CoroutineIntrinsics.hoursToMillis(provider.handler.getScore());
                    int size = current.size();
                    // filtered stays null while no channel has been dropped, so a list with
                    // nothing to drop is returned without copying.
                    ArrayList filtered = null;
                    for (int index = 0; index < size; index++) {
                        Channel channel = (Channel) current.get(index);
                        // currentProgram is cleared first so a channel keeps no programme from an
                        // earlier load.
                        channel.currentProgram = null;
                        EventTimes entry = channel.access;
                        ProgrammeRecord.Lookup lookup = ProgrammeRecord.LOOKUP;
                        String name = channel.tag;
                        Category category = channel.category;
                        String label = category != null ? category.label : null;
                        ProgrammeRecord record = lookup.find(now, name, label);
                        channel.hasProgramme = entry != null || record != null;
                        // A channel with access times stays while now is before its computed end,
                        // whatever hideExpired says. Without access times it stays when there is
                        // no guide record, when hideExpired is off, or when the record is neither
                        // hidden nor expired and its updatedAt is missing or at most 43,200,000 ms
                        // (12 hours) old. A record updated 13 hours before now therefore drops the
                        // channel.
                        keep: {
                            if (entry != null) {
                                if (now < SportsEventUtils.computeEndTime(channel, entry, now, timeShift)) {
                                    break keep;
                                }
                            } else {
                                if (record == null || !hideExpired) {
                                    break keep;
                                }
                                if (!record.isHidden && !record.isExpired) {
                                    Long updatedAt = record.updatedAt;
                                    if (updatedAt == null || updatedAt + 43200000L >= now) {
                                        break keep;
                                    }
                                }
                            }
                            // the channel is dropped: start a copy holding the channels kept so far
                            if (filtered == null) {
                                filtered = new ArrayList<>(current.size());
                                filtered.addAll((Collection) current.subList(0, index));
                            }
                            continue;
                        }
                        String title;
                        // The record's title is used unless the record is hidden or has no title.
                        if (record == null || (title = record.title) == null || record.isHidden) {
                            title = null;
                        }
                        long start;
                        // Access times with a positive start build the programme from that start.
                        // It lasts end minus start when end is positive and 0 otherwise, and is
                        // titled with the tag if no record title exists. Failing that, a titled
                        // record with updatedAt gives a zero-length programme starting then.
                        if (entry != null && (start = entry.start) > 0L) {
                            if (title == null) {
                                title = channel.tag;
                            }
                            channel.currentProgram = EpgLookup.buildProgramme(channel, title, start, entry.end > 0L ? entry.end - start : 0L);
                        } else if (record != null && title != null) {
                            Long updatedAt = record.updatedAt;
                            if (updatedAt != null) {
                                channel.currentProgram = EpgLookup.buildProgramme(channel, title, updatedAt, 0L);
                            }
                        }
                        if (filtered != null) {
                            filtered.add(channel);
                        }
                    }
                    result.element = filtered != null ? filtered : current;
                    // Tags without a space are grouped under their lowercased form with an empty
                    // suffix. For other tags, suffixList is walked from its end, longest first,
                    // and the first suffix the lowercased tag ends with (compared
                    // case-sensitively) is cut from the original tag by length. The rest,
                    // lowercased, becomes the group key. baseNames maps each tag to its key for
                    // the second loop.
                    if (ConfigKeys.dedupeQualityVariants.getBoolean(true)) {
                        // group channels whose names differ only by a quality suffix
                        LinkedHashMap groups = new LinkedHashMap<>();
                        HashMap baseNames = new HashMap<>();
                        for (Channel channel : (List<Channel>) result.element) {
                            String name = channel.tag;
                            String baseName;
                            if (name.length() == 0) {
                                baseName = name;
                            } else {
                                baseName = name.toLowerCase(Locale.ROOT);
                            }
                            String suffix = "";
                            if (kotlin.text.StringsKt.contains(name, ' ', false)) {
                                List suffixes = (List) suffixList.getValue();
                                ListIterator iterator = suffixes.listIterator(suffixes.size());
                                Object match;
                                do {
                                    if (!iterator.hasPrevious()) {
                                        match = null;
                                        break;
                                    }
                                    match = iterator.previous();
                                } while (!kotlin.text.StringsKt.endsWith(baseName, (String) match, false));
                                String found = (String) match;
                                if (found != null) {
                                    baseName = kotlin.text.StringsKt.take(name, name.length() - found.length());
                                    if (baseName.length() != 0) {
                                        baseName = baseName.toLowerCase(Locale.ROOT);
                                    }
                                    suffix = found;
                                }
                            }
                            Object group = groups.get(baseName);
                            if (group == null) {
                                group = new ArrayList<>();
                                groups.put(baseName, group);
                            }
                            ((List) group).add(new KotlinPair(channel, suffix));
                            baseNames.put(channel.tag, baseName);
                        }
                        ArrayList kept = new ArrayList<>();
                        for (Object item : (Iterable) result.element) {
                            Channel channel = (Channel) item;
                            String baseName = (String) baseNames.get(channel.tag);
                            if (baseName != null) {
                                List group = (List) groups.get(baseName);
                                // A group of one keeps its channel. In a larger group, only a
                                // strictly higher rank replaces the current best, so on a tie the
                                // earliest channel in the group wins and every other variant is
                                // skipped.
                                if (group != null && group.size() > 1) {
                                    // keep only the variant with the highest quality rank
                                    Iterator iterator = ((Iterable) group).iterator();
                                    Object best;
                                    if (!iterator.hasNext()) {
                                        best = null;
                                    } else {
                                        best = iterator.next();
                                        if (iterator.hasNext()) {
                                            int bestRank = ((List) qualityRanking.getValue()).indexOf(((KotlinPair) best).second);
                                            do {
                                                Object candidate = iterator.next();
                                                int rank = ((List) qualityRanking.getValue()).indexOf(((KotlinPair) candidate).second);
                                                if (bestRank < rank) {
                                                    best = candidate;
                                                    bestRank = rank;
                                                }
                                            } while (iterator.hasNext());
                                        }
                                    }
                                    KotlinPair bestPair = (KotlinPair) best;
                                    if (bestPair != null) {
                                        if (!Objects.equals(bestPair.first, channel)) {
                                            continue;
                                        }
                                    }
                                }
                            }
                            kept.add(item);
                        }
                        result.element = kept;
                    }
                    String excluded = ConfigKeys.excludeWords.getString(true);
                    // Words come from the excludeWords setting, split at ',' and ';', lowercased
                    // and then trimmed; entries StringUtils.trimToNull turns into null are
                    // skipped. "Foo; Bar" gives prefixes "foo " and "bar " and suffixes " foo" and
                    // " bar", which WordMatchFilter uses to decide which channels remain. No
                    // usable words leaves the list unchanged.
                    if (excluded != null) {
                        Iterable words = (Iterable) kotlin.text.StringsKt.split(excluded, new char[]{',', ';'}, false, 0);
                        ArrayList cleaned = new ArrayList<>();
                        for (String word : (Iterable<String>) words) {
                            if (word.length() != 0) {
                                word = word.toLowerCase(Locale.ROOT);
                            }
                            String trimmed = StringUtils.trimToNull(word);
                            if (trimmed != null) {
                                cleaned.add(trimmed);
                            }
                        }
                        if (cleaned.isEmpty()) {
                            cleaned = null;
                        }
                        if (cleaned != null) {
                            ArrayList prefixes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) cleaned, 10));
                            int prefixCount = cleaned.size();
                            int i = 0;
                            while (i < prefixCount) {
                                Object word = cleaned.get(i);
                                i++;
                                prefixes.add((String) word + " ");
                            }
                            ArrayList suffixes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) cleaned, 10));
                            int suffixCount = cleaned.size();
                            int j = 0;
                            while (j < suffixCount) {
                                Object word = cleaned.get(j);
                                j++;
                                suffixes.add(" " + (String) word);
                            }
                            Iterable all = (Iterable) result.element;
                            result.element = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence(all), new WordMatchFilter(prefixes, 3, suffixes)));
                        }
                    }
                    String stripped = ConfigKeys.stripWords.getString(true);
                    // The stripWords setting yields word forms the same way. For channels chosen
                    // by ChannelPredicate, matching leading and trailing forms are dropped from a
                    // working name, with a trim after each cut. The working name lives in an
                    // ObjectRef that the match filters receive instead of a fixed string.
                    if (stripped != null) {
                        Iterable words = (Iterable) kotlin.text.StringsKt.split(stripped, new char[]{',', ';'}, false, 0);
                        ArrayList cleaned = new ArrayList<>();
                        for (String word : (Iterable<String>) words) {
                            if (word.length() != 0) {
                                word = word.toLowerCase(Locale.ROOT);
                            }
                            String trimmed = StringUtils.trimToNull(word);
                            if (trimmed != null) {
                                cleaned.add(trimmed);
                            }
                        }
                        if (cleaned.isEmpty()) {
                            cleaned = null;
                        }
                        if (cleaned != null) {
                            ArrayList prefixes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) cleaned, 10));
                            int prefixCount = cleaned.size();
                            int i = 0;
                            while (i < prefixCount) {
                                Object word = cleaned.get(i);
                                i++;
                                prefixes.add((String) word + " ");
                            }
                            ArrayList suffixes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) cleaned, 10));
                            int suffixCount = cleaned.size();
                            int j = 0;
                            while (j < suffixCount) {
                                Object word = cleaned.get(j);
                                j++;
                                suffixes.add(" " + (String) word);
                            }
                            Iterable all = (Iterable) result.element;
                            kotlin.sequences.Sequence matching = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence(all), new ChannelPredicate(14));
                            Iterator channelIterator = matching.iterator();
                            while (channelIterator.hasNext()) {
                                Channel channel = (Channel) channelIterator.next();
                                kotlin.jvm.internal.Ref.ObjectRef nameRef = new kotlin.jvm.internal.Ref.ObjectRef();
                                nameRef.element = channel.tag;
                                kotlin.sequences.Sequence startMatches = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) prefixes), new PrefixMatchFilter(6, nameRef));
                                Iterator startIterator = startMatches.iterator();
                                while (startIterator.hasNext()) {
                                    String prefix = (String) startIterator.next();
                                    String current1 = (String) nameRef.element;
                                    nameRef.element = kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.drop(current1, prefix.length())).toString();
                                }
                                kotlin.sequences.Sequence endMatches = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) suffixes), new SuffixMatchFilter(nameRef, 0));
                                Iterator endIterator = endMatches.iterator();
                                while (endIterator.hasNext()) {
                                    String suffix = (String) endIterator.next();
                                    String current2 = (String) nameRef.element;
                                    nameRef.element = kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.dropLast(current2, suffix.length())).toString();
                                }
                                // The stripped name is applied only if something is left and it
                                // differs. tag is assigned inside the call, so setName receives
                                // the new tag.
                                if (((CharSequence) nameRef.element).length() > 0 && !Objects.equals(nameRef.element, channel.tag)) {
                                    channel.setName(null, channel.tag = (String) nameRef.element);
                                }
                            }
                        }
                    }
                    if (ConfigKeys.cleanChannelNames.getBoolean(true)) {
                        for (Channel channel : (Collection<Channel>) result.element) {
                            String name = channel.tag;
                            // "Prefix: Name" without digits in the prefix keeps only the name
                            int colon = kotlin.text.StringsKt.indexOf(name, ':', 0, false);
                            int next;
                            // The colon step is skipped when digits stand on both sides of the
                            // colon, as in "20:15", and when any digit appears before the colon.
                            // The trimmed rest replaces the name only if it is longer than the
                            // prefix. "AB: Some Name" becomes "Some Name", while "Prefix: X" is
                            // unchanged because "X" is not longer than 6.
                            if (colon > 0 && (!Character.isDigit(name.charAt(colon - 1)) || (next = colon + 1) >= name.length()
                                    || !Character.isDigit(name.charAt(next)))) {
                                String prefix = name.substring(0, colon);
                                int pos = 0;
                                while (true) {
                                    if (pos >= prefix.length()) {
                                        String rest = kotlin.text.StringsKt.trim((CharSequence) name.substring(colon + 1)).toString();
                                        if (rest.length() <= 0 || rest.length() <= colon) {
                                            rest = null;
                                        }
                                        if (rest == null) {
                                            break;
                                        }
                                        name = rest;
                                        break;
                                    }
                                    if (Character.isDigit(prefix.charAt(pos))) {
                                        break;
                                    }
                                    pos++;
                                }
                            }
                            // The text after the last '|' replaces the name under the same length
                            // rule, measured on the name as the colon step left it: "AB|Some
                            // Channel" becomes "Some Channel".
                            int bar = kotlin.text.StringsKt.lastIndexOf(name, '|', name.length() - 1, false);
                            if (bar >= 0) {
                                String rest = kotlin.text.StringsKt.trim((CharSequence) name.substring(bar + 1)).toString();
                                if (rest.length() <= 0 || rest.length() <= bar) {
                                    rest = null;
                                }
                                if (rest != null) {
                                    name = rest;
                                }
                            }
                            // a trailing "[...]" without digits is cut off
                            if (kotlin.text.StringsKt.endsWith(name, ']', false)) {
                                int bracket = kotlin.text.StringsKt.lastIndexOf(name, '[', name.length() - 1, false);
                                // The bracket must not open the name. If the text cropString
                                // returns contains a digit, the name stays as it is; otherwise the
                                // name is cut just before the '['.
                                if (bracket > 0) {
                                    String inner = CreativeTypeHelper.cropString(1, bracket + 1, name);
                                    if (inner.length() > 0) {
                                        int pos = 0;
                                        while (true) {
                                            if (pos >= inner.length()) {
                                                String head = name.substring(0, bracket);
                                                if (head.length() <= 0) {
                                                    head = null;
                                                }
                                                if (head == null) {
                                                    break;
                                                }
                                                name = head;
                                                break;
                                            }
                                            if (Character.isDigit(inner.charAt(pos))) {
                                                break;
                                            }
                                            pos++;
                                        }
                                    }
                                }
                            }
                            // A change is applied only when the name differs and is not blank;
                            // both tag and setName receive it.
                            if (!name.equals(channel.tag) && !kotlin.text.StringsKt.isBlank(name)) {
                                channel.tag = name;
                                channel.setName(null, name);
                            }
                        }
                    }
                    if (Features.splitCategories.isEnabled()) {
                        // categories like "Group|Title" become "Title" with "Group" as group name
                        LinkedHashMap replacements = new LinkedHashMap<>();
                        Iterable all = (Iterable) result.element;
                        // Distinct categories in first-seen order, taken from CategorySelector
                        // applied to each channel with nulls dropped.
                        kotlin.sequences.Sequence categories = kotlin.sequences.SequencesKt.mapNotNull(kotlin.collections.CollectionsKt.asSequence(all), new CategorySelector(20));
                        Iterator categoryIterator = categories.iterator();
                        Set unique;
                        if (!categoryIterator.hasNext()) {
                            unique = kotlin.collections.SetsKt.emptySet();
                        } else {
                            Object first = categoryIterator.next();
                            if (!categoryIterator.hasNext()) {
                                unique = Collections.singleton(first);
                            } else {
                                AbstractCollection collection = new LinkedHashSet<>();
                                collection.add(first);
                                while (categoryIterator.hasNext()) {
                                    collection.add(categoryIterator.next());
                                }
                                unique = (Set) collection;
                            }
                        }
                        for (Category category : (Set<Category>) unique) {
                            String label = category.label;
                            ArrayList parts;
                            List split;
                            // A label splits at its first '|'. Failing that it splits at its first
                            // ':'. Failing that, if it ends with ']' and has a '[' after its first
                            // character, it splits into the bracketed group and the title before
                            // it. "A|B|C" gives "A" and "B|C", and "Title [Group]" gives group
                            // "Group" and title "Title". Every part is trimmed.
                            if (kotlin.text.StringsKt.contains(label, '|', false)) {
                                Iterable pieces = (Iterable) kotlin.text.StringsKt.split(label, new char[]{'|'}, false, 2);
                                parts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pieces, 10));
                                for (String piece : (Iterable<String>) pieces) {
                                    parts.add(kotlin.text.StringsKt.trim((CharSequence) piece).toString());
                                }
                                split = parts;
                            } else if (!kotlin.text.StringsKt.contains(label, ':', false)) {
                                if (kotlin.text.StringsKt.endsWith(label, ']', false) && kotlin.text.StringsKt.indexOf(label, '[', 0, false) > 0) {
                                    Iterable pieces = (Iterable) kotlin.text.StringsKt.split(kotlin.text.StringsKt.dropLast(label, 1), new char[]{'['}, false, 2);
                                    ArrayList trimmed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pieces, 10));
                                    for (String piece : (Iterable<String>) pieces) {
                                        trimmed.add(kotlin.text.StringsKt.trim((CharSequence) piece).toString());
                                    }
                                    split = kotlin.collections.CollectionsKt.reversed(trimmed);
                                } else {
                                    split = null;
                                }
                            } else {
                                Iterable pieces = (Iterable) kotlin.text.StringsKt.split(label, new char[]{':'}, false, 2);
                                parts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pieces, 10));
                                for (String piece : (Iterable<String>) pieces) {
                                    parts.add(kotlin.text.StringsKt.trim((CharSequence) piece).toString());
                                }
                                split = parts;
                            }
                            if (split != null) {
                                // A split is used only when it yields exactly two non-empty parts,
                                // so "A|" is discarded.
                                valid: {
                                    invalid: {
                                        if (split.size() == 2) {
                                            Iterable iterable = (Iterable) split;
                                            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                                                break valid;
                                            }
                                            for (String part : (Iterable<String>) iterable) {
                                                if (part.length() > 0) {
                                                    continue;
                                                }
                                                break invalid;
                                            }
                                            break valid;
                                        }
                                    }
                                    split = null;
                                }
                                if (split != null) {
                                    // The first part becomes the group name. The second becomes
                                    // the new category's label, with the lowercased label as key
                                    // and the old category's kind. The group is stored as the
                                    // folder in the channel repository only when none is set yet,
                                    // followed by requestUpdate.
                                    String groupName = (String) split.get(0);
                                    String title = (String) split.get(1);
                                    String key = title.length() == 0 ? title : title.toLowerCase(Locale.ROOT);
                                    Category replacement = new Category(category.kind, key, title);
                                    replacements.put(category, replacement);
                                    ChannelRepository repository = Analytics.channelRepository;
                                    ChannelMeta meta = repository.getChannelInfo(replacement);
                                    if (meta.folder == null) {
                                        meta.folder = groupName;
                                        repository.requestUpdate();
                                    }
                                }
                            }
                        }
                        // Channels whose category has a replacement switch to it; the map is keyed
                        // by the original category objects.
                        if (!replacements.isEmpty()) {
                            for (Channel channel : (Iterable<Channel>) result.element) {
                                Category replacement = (Category) replacements.get(channel.category);
                                if (replacement != null) {
                                    channel.category = replacement;
                                }
                            }
                        }
                    }
                    channels = (List) result.element;
                }
                // A non-empty result is logged with its size. Non-local providers get a
                // ProviderFollowUpTask scheduled with a delay, and each channel's number is then
                // set to the provider id.
                boolean empty = channels.isEmpty();
                Function1<String, UnitObject> callback = this.logCallback;
                if (!empty) {
                    if (callback != null) {
                        callback.invoke(provider.name + "" + channels.size());
                    }
                    if (!(provider.handler instanceof LocalFileSource)) {
                        Log2.scheduleDelayed((long) ResourceUtils.multiply(2, 1000.0), new ProviderFollowUpTask(provider, channels, this, 2));
                    }
                    Iterator iterator = ((Iterable) channels).iterator();
                    while (iterator.hasNext()) {
                        ((Channel) iterator.next()).number = provider.id;
                    }
                    return channels;
                }
                // An empty result logs the provider name and, if present, the handler's login URL
                // text.
                if (callback != null) {
                    callback.invoke(provider.name + "");
                }
                String message = provider.handler.getLoginUrl();
                if (message != null) {
                    Function1<String, UnitObject> messageCallback = this.logCallback;
                    if (messageCallback != null) {
                        messageCallback.invoke(provider.name + "" + message);
                    }
                }
            }
        }
        return noChannels;
    }

    /**
     * Creates a status for each provider id not yet in statusByProviderId and appends it to
     * providerList.items, so that loadProvider and fetchChannels find it. Calling it again for the
     * same provider adds nothing. It does nothing when providerList is null.
     */
    public final void registerProviders(List<ProviderRegistry.ProviderEntry> providers) {
        LoadState providerList = this.providerList;
        if (providerList != null) {
            for (ProviderRegistry.ProviderEntry provider : providers) {
                Integer id = provider.id;
                ConcurrentHashMap<Integer, ActionHandler> statuses = this.statusByProviderId;
                if (statuses.get(id) == null) {
                    ActionHandler status = new ActionHandler(provider.name, LoadItem.LoadGroup.PROVIDER, 0);
                    providerList.items.add(status);
                    statuses.putIfAbsent(id, status);
                }
            }
        }
    }

    /**
     * Each call is either a periodic pass or a full pass, decided by the checks below. Checked
     * exceptions, such as an interrupt during the blocking acquire, leave through sneakyThrow.
     */
    @Override
    public final void run() {
        try {
            // channels stays empty when no provider is enabled, which leads to the no-channels
            // branch near the end.
            List channels = kotlin.collections.CollectionsKt.emptyList();
            int count = this.runCount;
            boolean allFromCache = true;
            // runCount is bumped before the retry check reads it.
            this.runCount = count + 1;
            fullRefresh: {
                // The periodic pass is considered only while the 2 bit of Flags.state is set and
                // the 0x10 bit is clear; otherwise this call is a full pass.
                if ((Flags.state & 2) == 2 && (Flags.state & 0x10) != 16) {
                    checkDue: {
                        // Inside checkDue, a full pass is chosen when singleProvider is set, when
                        // the retry counter fires for an unscheduled instance with the 4 bit set,
                        // or when any visible provider's handler requiresLogin(). Otherwise
                        // control drops to the periodic pass. The pause condition and an unstable
                        // network also drop there, and the periodic pass repeats both checks and
                        // returns when either holds.
                        if (!BuildFlags.isDebugLog || !Features.pauseWhenInactive.isEnabled() || Experiments.isActive()) {
                            if (Features.requireNetworkCheck.isEnabled()) {
                                if (!NetworkUtils.isNetworkStable()) {
                                    break checkDue;
                                }
                            }
                            if (this.singleProvider != null) {
                                break fullRefresh;
                            }
                            if (!this.isScheduled && (Flags.state & 4) == 4) {
                                int runs = this.runCount;
                                int interval = this.retryInterval;
                                // With the starting interval of 5, the check fires when runCount
                                // is 4, then 6, 8 and 11, as the interval grows to 7, 9, 12 and
                                // 16, provided each of those runs reaches this check.
                                if (runs % interval == interval - 1) {
                                    this.retryInterval = (int) (interval * 1.4);
                                    break fullRefresh;
                                }
                            }
                            Iterable<ProviderRegistry.ProviderEntry> providers = (Iterable) ProviderRegistry.visibleProviders;
                            // An empty provider list, like one where no handler requiresLogin(),
                            // leads to the periodic pass.
                            if (!(providers instanceof Collection) || !((Collection) providers).isEmpty()) {
                                Iterator<ProviderRegistry.ProviderEntry> iterator = providers.iterator();
                                BaseProvider handler;
                                do {
                                    if (!iterator.hasNext()) {
                                        break checkDue;
                                    }
                                    handler = iterator.next().handler;
                                } while (!handler.requiresLogin());
                                break fullRefresh;
                            }
                        }
                    }
                    // periodic pass: reload one randomly chosen provider whose interval has elapsed
                    CopyOnWriteArrayList runTimes = lastRunTimes;
                    if (BuildFlags.isDebugLog && Features.pauseWhenInactive.isEnabled() && !Experiments.isActive()) {
                        return;
                    }
                    if (Features.requireNetworkCheck.isEnabled()) {
                        if (!NetworkUtils.isNetworkStable()) {
                            return;
                        }
                    }
                    // For each enabled provider without isAutoRefreshDisabled(), the interval in
                    // seconds comes from the first of these that applies. In advanced mode, a
                    // positive whole number in the provider attribute read here. Next, the
                    // handler's positive getRefreshIntervalSeconds(). Finally, unless
                    // skipsDefaultRefresh(), the refreshInterval setting in minutes times 60.
                    ArrayList enabled = getEnabledProviders();
                    ArrayList due = new ArrayList<>();
                    int size = enabled.size();
                    int index = 0;
                    while (index < size) {
                        Object item = enabled.get(index);
                        index++;
                        ProviderRegistry.ProviderEntry provider = (ProviderRegistry.ProviderEntry) item;
                        KotlinPair entry;
                        compute: {
                            if (!provider.isAutoRefreshDisabled()) {
                                BaseApplication app = BaseApplication.instance;
                                Integer seconds;
                                resolved: {
                                    if (app.isAdvancedMode()) {
                                        String custom = provider.attributes.get("");
                                        if (custom != null) {
                                            seconds = kotlin.text.StringsKt.toIntOrNull(custom, 10);
                                            if (seconds != null) {
                                                if (seconds.intValue() <= 0) {
                                                    seconds = null;
                                                }
                                                if (seconds != null) {
                                                    break resolved;
                                                }
                                            }
                                        }
                                        int own = provider.handler.getRefreshIntervalSeconds();
                                        seconds = own;
                                        if (own <= 0) {
                                            seconds = null;
                                        }
                                    } else {
                                        int own = provider.handler.getRefreshIntervalSeconds();
                                        seconds = own;
                                        if (own <= 0) {
                                            seconds = null;
                                        }
                                    }
                                }
                                int intervalSeconds;
                                if (seconds != null) {
                                    intervalSeconds = seconds;
                                } else {
                                    Integer fallback;
                                    if (provider.skipsDefaultRefresh()) {
                                        fallback = null;
                                    } else {
                                        ConfigKeys<String> setting = ConfigKeys.refreshInterval;
                                        // The setting counts only if it is positive and is either
                                        // one of presetIntervals or advanced mode is on. Otherwise
                                        // its default value parsed as a number is used, or 20. So
                                        // a non-preset 7 outside advanced mode gives the default,
                                        // and 20 minutes makes 1200 seconds.
                                        int minutes = (int) setting.getLong(true);
                                        preset: {
                                            if (minutes > 0) {
                                                if (ConfigKeys.presetIntervals.contains(minutes)) {
                                                    break preset;
                                                }
                                                BaseApplication app1 = BaseApplication.instance;
                                                if (app1.isAdvancedMode()) {
                                                    break preset;
                                                }
                                            }
                                            String defaultValue = setting.defaultValue();
                                            Integer parsed;
                                            if (defaultValue != null && (parsed = kotlin.text.StringsKt.toIntOrNull(defaultValue, 10)) != null) {
                                                minutes = parsed;
                                            } else {
                                                minutes = 20;
                                            }
                                        }
                                        fallback = minutes * 60;
                                    }
                                    if (fallback == null) {
                                        entry = null;
                                        break compute;
                                    }
                                    intervalSeconds = fallback;
                                }
                                // A provider is due when its interval, converted by
                                // secondsToMillis, added to the later of its lastRunTimes entry (0
                                // if none) and nextRunAt is still before the shifted now. With
                                // 1200 seconds and a last run at time T, it becomes due once the
                                // shifted now passes T plus secondsToMillis(1200).
                                Iterator iterator = runTimes.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while (((Number) ((KotlinPair) found).first).intValue() != provider.id);
                                KotlinPair lastRun = (KotlinPair) found;
                                long last = Math.max(lastRun != null ? ((Number) lastRun.second).longValue() : 0L, nextRunAt);
                                if (CoroutineIntrinsics.secondsToMillis(intervalSeconds) + last < System.currentTimeMillis() + TaskUtils.retryDelay) {
                                    Integer boxedInterval = intervalSeconds;
                                    entry = new KotlinPair<>(provider, boxedInterval);
                                } else {
                                    entry = null;
                                }
                            } else {
                                entry = null;
                            }
                        }
                        if (entry != null) {
                            due.add(entry);
                        }
                    }
                    kotlin.random.Random random = kotlin.random.Random.Default;
                    // One due provider is picked at random with equal chance; when none is due the
                    // call ends without work.
                    KotlinPair picked = (KotlinPair) (!due.isEmpty() ? due.get(random.nextInt(due.size())) : null);
                    if (picked != null) {
                        ProviderRegistry.ProviderEntry provider = (ProviderRegistry.ProviderEntry) picked.first;
                        // The pick is recorded before the load is scheduled, so a later pass
                        // measures from this moment even while the load is still running.
                        ArrayList stale = new ArrayList<>();
                        for (Object item : runTimes) {
                            if (((Number) ((KotlinPair) item).first).intValue() == provider.id) {
                                stale.add(item);
                            }
                        }
                        runTimes.removeAll((Collection) kotlin.collections.CollectionsKt.toSet((Iterable) stale));
                        Integer id = provider.id;
                        Long now = System.currentTimeMillis() + TaskUtils.retryDelay;
                        runTimes.add(new KotlinPair(id, now));
                        // The load runs as a new instance for just this provider with mask 221, so
                        // it has no callback, no status list, no cleanup and isScheduled false.
                        // Its singleProvider sends it down the full pass once the pause and
                        // network checks let it through.
                        Log2.schedule2(() -> {
                            new ProviderRefresher(null, false, provider, null, false, 221).run();
                            return UnitObject.instance;
                        });
                        return;
                    }
                    return;
                }
            }
            // A full pass clears the 0x10 bit and notifies listeners only if the bit was set.
            int clearedState = Flags.state & ~0x10;
            if (clearedState != Flags.state) {
                Flags.state = clearedState;
                LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
            }
            // delayMs comes from the preference read here, falling back to 0 when it is absent or
            // not a whole number.
            String delayText = SettingsApplier.getPreferenceValue("100");
            long parsedDelay;
            if (delayText != null) {
                try {
                    parsedDelay = Long.parseLong(delayText);
                } catch (NumberFormatException e) {
                    parsedDelay = 0L;
                }
            } else {
                parsedDelay = 0L;
            }
            this.delayMs = parsedDelay;
            System.currentTimeMillis();
            // Before loading, an unscheduled instance with autoRefresh set and the cacheChannels
            // setting on shows cached data, provided ProviderRegistry.hasProviders() is true. It
            // first shows the last viewed channel, then the whole default cache saved by earlier
            // full passes.
            if (!this.isScheduled && autoRefresh && ConfigKeys.cacheChannels.getBoolean(true)) {
                if (ProviderRegistry.hasProviders()) {
                    // restore the last viewed channel and the cached channel list before loading
                    // (something played last, LAST_PLAYED, and the channel stored with it, LAST_CHANNEL)
                    Semaphore lock = syncLock;
                    ConfigKeys startScreen = ConfigKeys.startScreen;
                    if (!Objects.equals(startScreen.getString(true), "") && !Objects.equals(startScreen.getString(true), "radio")
                            && LogHub.LAST_PLAYED.latest() != null) {
                        LogEvent cacheEntry = LogHub.LAST_CHANNEL.latest();
                        if (cacheEntry != null) {
                            BytesContent blob = (BytesContent) cacheEntry.payload;
                            if (blob != null) {
                                byte[] data = blob.data;
                                if (data != null) {
                                    // An empty payload counts as absent.
                                    if (data.length == 0) {
                                        data = null;
                                    }
                                    if (data != null) {
                                        // The first byte is read as a type code and passed with
                                        // the unpacker to ChannelDecoder.
                                        CacheUnpacker reader = ByteCodec.instance.read(data);
                                        decode: {
                                            try {
                                                // The decoded channel is shown only if its number
                                                // matches a visible provider id and syncLock is free
                                                // at that moment. Any error while reading closes the
                                                // reader and propagates out of run(); on the normal
                                                // path the reader is closed after the block.
                                                MessageUnpacker unpacker = new MessageUnpacker(reader);
                                                byte typeCode = reader.readByte();
                                                Channel channel = ChannelDecoder.decode(unpacker, new LinkedHashMap<>(), typeCode);
                                                Iterable<ProviderRegistry.ProviderEntry> providers = (Iterable) ProviderRegistry.visibleProviders;
                                                if (!(providers instanceof Collection) || !((Collection) providers).isEmpty()) {
                                                    Iterator<ProviderRegistry.ProviderEntry> iterator = providers.iterator();
                                                    do {
                                                        if (!iterator.hasNext()) {
                                                            break decode;
                                                        }
                                                    } while (iterator.next().id != channel.number);
                                                    if (lock.tryAcquire()) {
                                                        try {
                                                            Analytics.channelList.rebuild(Collections.singletonList(channel), true);
                                                            Flags.setFlag(4, true);
                                                            Flags.setFlag(2, true);
                                                        } finally {
                                                            lock.release();
                                                        }
                                                    }
                                                }
                                            } catch (Throwable e) {
                                                try {
                                                    throw e;
                                                } finally {
                                                    gz.closeFinally(reader, e);
                                                }
                                            }
                                        }
                                        reader.close();
                                    }
                                }
                            }
                        }
                    }
                    // Cached channels are kept when their number is 0 or is the id of a visible
                    // provider. With visible ids 3 and 5, channels numbered 3 and 0 stay and one
                    // numbered 9 is dropped.
                    Iterable<ProviderRegistry.ProviderEntry> providers = (Iterable) ProviderRegistry.visibleProviders;
                    ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) providers, 10));
                    for (ProviderRegistry.ProviderEntry provider : providers) {
                        ids.add(Integer.valueOf(provider.id));
                    }
                    Set knownIds = kotlin.collections.CollectionsKt.toSet((Iterable) ids);
                    CacheStore.CacheSpec defaultSpec = CacheStore.DefaultCacheSpec.DEFAULT;
                    CacheStore.DefaultCacheSpec.entries = new HashMap<>();
                    ArrayList cached = new ArrayList<>();
                    CacheStore.loadFromCache(defaultSpec.key, new DeferredTask(defaultSpec, 1, cached));
                    ArrayList restored = new ArrayList<>();
                    int cachedCount = cached.size();
                    int position = 0;
                    while (position < cachedCount) {
                        Object item = cached.get(position);
                        position++;
                        int providerId = ((Channel) item).number;
                        if (providerId != 0 && !knownIds.contains(providerId)) {
                            continue;
                        }
                        restored.add(item);
                    }
                    if (!restored.isEmpty()) {
                        Semaphore restoreLock = syncLock;
                        // The rebuild is skipped when syncLock is busy. The permit is released on
                        // the normal path and also when the rebuild or the refresh throws.
                        if (restoreLock.tryAcquire()) {
                            try {
                                Analytics.channelList.rebuild(restored, true);
                                Flags.setFlag(4, true);
                                Flags.setFlag(2, true);
                                ChannelGroups.refresh();
                            } catch (Throwable e) {
                                syncLock.release();
                                throw e;
                            }
                            restoreLock.release();
                        }
                    }
                }
            }
            ArrayList enabled = getEnabledProviders();
            // Provider names are logged five per message, so 12 enabled providers give messages of
            // 5, 5 and 2 names.
            List chunks = kotlin.collections.CollectionsKt.chunked(enabled, 5);
            int chunkCount = chunks.size();
            int chunkIndex = 0;
            while (chunkIndex < chunkCount) {
                Object item = chunks.get(chunkIndex);
                chunkIndex++;
                List chunk = (List) item;
                Function1<String, UnitObject> callback = this.logCallback;
                if (callback != null) {
                    callback.invoke("" + kotlin.collections.CollectionsKt.joinToString(chunk, ", ", "", "", -1, "...", new SettingsLabelResolver(20)) + "");
                }
            }
            SparseIntArray channelCounts;
            // Channel counts are taken from the current list, before the new one is applied, and
            // only when there is a callback to receive them. The callback and the counts go to a
            // task scheduled after the apply.
            if (this.logCallback != null) {
                channelCounts = new SparseIntArray();
                Analytics.channelList.forEachChannel(null, new ActionCallback2(8, channelCounts));
            } else {
                channelCounts = null;
            }
            // With no enabled provider, channels stays empty and the no-channels branch handles
            // it.
            if (!enabled.isEmpty()) {
                ProviderRegistry.ProviderEntry single = this.singleProvider;
                if (single == null) {
                    // Statuses are registered before loading so each provider's load can report to
                    // its ActionHandler.
                    ArrayList providers = getEnabledProviders();
                    registerProviders(providers);
                    // providers on the same host are loaded one after another
                    ArrayList hostGroups = new ArrayList<>();
                    int providerCount = providers.size();
                    int providerIndex = 0;
                    while (providerIndex < providerCount) {
                        Object item = providers.get(providerIndex);
                        providerIndex++;
                        ProviderRegistry.ProviderEntry provider = (ProviderRegistry.ProviderEntry) item;
                        String url = provider.url;
                        String afterScheme;
                        String hostAndPort;
                        String host;
                        if (url != null && (afterScheme = kotlin.text.StringsKt.substringAfter(url, "://", url)) != null
                                && (hostAndPort = kotlin.text.StringsKt.substringBefore(afterScheme, "/", afterScheme)) != null) {
                            host = kotlin.text.StringsKt.substringBefore(hostAndPort, ":", hostAndPort);
                        } else {
                            host = null;
                        }
                        if (host == null) {
                            ArrayList members = kotlin.collections.CollectionsKt.arrayListOf(new ProviderRegistry.ProviderEntry[]{provider});
                            hostGroups.add(new KotlinPair(null, members));
                            continue;
                        }
                        int groupCount = hostGroups.size();
                        int groupIndex = 0;
                        Object found;
                        do {
                            if (groupIndex >= groupCount) {
                                found = null;
                                break;
                            }
                            found = hostGroups.get(groupIndex);
                            groupIndex++;
                        } while (!Objects.equals(((KotlinPair) found).first, host));
                        KotlinPair group = (KotlinPair) found;
                        if (group == null) {
                            ArrayList members = kotlin.collections.CollectionsKt.arrayListOf(new ProviderRegistry.ProviderEntry[]{provider});
                            hostGroups.add(new KotlinPair(host, members));
                        } else {
                            ((List) group.second).add(provider);
                        }
                    }
                    // Only the member lists are kept, and each list is one unit handed to the
                    // batch.
                    ArrayList groupedProviders = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) hostGroups, 10));
                    int hostGroupCount = hostGroups.size();
                    int hostGroupIndex = 0;
                    while (hostGroupIndex < hostGroupCount) {
                        Object item = hostGroups.get(hostGroupIndex);
                        hostGroupIndex++;
                        groupedProviders.add((List) ((KotlinPair) item).second);
                    }
                    ChildList<KotlinPair<Integer, List<Channel>>> results = new ChildList<>();
                    kotlin.sequences.Sequence sequence = kotlin.collections.CollectionsKt.asSequence((Iterable) groupedProviders);
                    ThrottledFetchAction action = new ThrottledFetchAction(this, results);
                    // The groups go to Analytics.runBatch with at most three handled in parallel,
                    // fewer when there are fewer groups. The (id, channels) pairs are read from
                    // results afterwards.
                    int parallelism = Math.min(3, groupedProviders.size());
                    Analytics.runBatch(sequence, action, parallelism);
                    int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) results, 10));
                    LinkedHashMap byProvider = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                    Iterator<KotlinPair<Integer, List<Channel>>> resultIterator = results.iterator();
                    while (resultIterator.hasNext()) {
                        KotlinPair pair = (KotlinPair) resultIterator.next();
                        byProvider.put(pair.first, pair.second);
                    }
                    // The combined list follows the order of providers, not the order in which the
                    // loads finished; a provider with no result adds nothing.
                    ArrayList all = new ArrayList<>(1000);
                    int orderCount = providers.size();
                    int orderIndex = 0;
                    while (orderIndex < orderCount) {
                        Object item = providers.get(orderIndex);
                        orderIndex++;
                        List loaded = (List) byProvider.get(((ProviderRegistry.ProviderEntry) item).id);
                        if (loaded != null) {
                            all.addAll((Collection) loaded);
                        }
                    }
                    channels = all;
                } else {
                    // Single-provider branch. The channels already in the list are grouped by
                    // their number, which fetchChannels sets to the provider id, keeping the order
                    // ChannelFilter sorts them into.
                    Iterable existing = (Iterable) kotlin.collections.CollectionsKt.sortedWith(
                            (Iterable) ChannelListManager.queryChannels(Analytics.channelList, null, false, true, false, false, 51),
                            new ChannelFilter(1));
                    LinkedHashMap byProvider = new LinkedHashMap<>();
                    for (Object item : existing) {
                        Integer providerId = ((Channel) item).number;
                        Object group = byProvider.get(providerId);
                        if (group == null) {
                            group = new ArrayList<>();
                            byProvider.put(providerId, group);
                        }
                        ((List) group).add(item);
                    }
                    LinkedHashMap merged = new LinkedHashMap<>(byProvider);
                    // Only the single provider is registered, so only its status is created.
                    registerProviders(Collections.singletonList(single));
                    Integer id = single.id;
                    KotlinPair<Integer, List<Channel>> loaded = loadProvider(single);
                    if (loaded != null) {
                        List<Channel> loadedChannels = loaded.second;
                        if (loadedChannels != null) {
                            channels = loadedChannels;
                            // The provider's own list (added, edited or reloaded alone) is newer than the guide: the
                            // list's rebuild loads the guide again (ChannelListManager.rebuild: dirty, lastSyncTime).
                            Analytics.channelList.dirty = true;
                            Analytics.channelList.lastSyncTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                        }
                    }
                    // If the load threw, loaded is null and the provider keeps its existing
                    // channels; otherwise its group is replaced with the new list.
                    if (loaded != null) {
                        merged.put(id, channels);
                    }
                    // The merged list is rebuilt in visibleProviders order, so channels of
                    // providers that are no longer visible are left out.
                    ArrayList all = new ArrayList<>();
                    channels = all;
                    for (ProviderRegistry.ProviderEntry provider : ProviderRegistry.visibleProviders) {
                        List providerChannels = (List) merged.get(provider.id);
                        if (providerChannels != null) {
                            all.addAll((Collection) providerChannels);
                        }
                    }
                }
            }
            // No channels: flag 256 is set and autoRefresh is cleared. A scheduled instance also
            // applies the empty list, sets the 4 bit to whether every visible provider used its
            // cache (true when none are visible), and clears the 2 bit with a notification. An
            // unscheduled instance leaves the current list untouched.
            if (channels.isEmpty()) {
                Flags.setFlag(256, true);
                if (this.isScheduled) {
                    Analytics.channelList.rebuild(channels, false);
                    Iterable<ProviderRegistry.ProviderEntry> providers = (Iterable) ProviderRegistry.visibleProviders;
                    scan: {
                        if (!(providers instanceof Collection) || !((Collection) providers).isEmpty()) {
                            Iterator<ProviderRegistry.ProviderEntry> iterator = providers.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break scan;
                                }
                            } while (iterator.next().usedCache);
                            allFromCache = false;
                        }
                    }
                    Flags.setFlag(4, allFromCache);
                    int state = Flags.state & ~2;
                    if (state != Flags.state) {
                        Flags.state = state;
                        LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
                    }
                }
                autoRefresh = false;
                return;
            }
            Semaphore lock = syncLock;
            // A busy lock makes an unscheduled instance return without applying anything, leaving
            // autoRefresh as it was. A scheduled instance logs that it is waiting and blocks, and
            // an interrupt there leaves run() through sneakyThrow.
            if (!lock.tryAcquire()) {
                if (!this.isScheduled) {
                    return;
                }
                Function1<String, UnitObject> callback = this.logCallback;
                if (callback != null) {
                    callback.invoke("db busy, waiting to apply data..");
                }
                lock.acquire();
            }
            try {
                Function1<String, UnitObject> callback = this.logCallback;
                if (callback != null) {
                    callback.invoke("");
                }
                Analytics.channelList.rebuild(channels, false);
                Iterable<ProviderRegistry.ProviderEntry> providers = (Iterable) ProviderRegistry.visibleProviders;
                int cachedOnly;
                // cachedOnly is 1 when every visible provider's last load used its cache, or when
                // no provider is visible, and 0 otherwise. The 4 bit follows it, and listeners
                // hear only of a change.
                computed: {
                    scan: {
                        if (!(providers instanceof Collection) || !((Collection) providers).isEmpty()) {
                            Iterator<ProviderRegistry.ProviderEntry> iterator = providers.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break scan;
                                }
                            } while (iterator.next().usedCache);
                            cachedOnly = 0;
                            break computed;
                        }
                    }
                    cachedOnly = 1;
                }
                int state;
                if (cachedOnly == 1) {
                    state = Flags.state | 4;
                } else {
                    if (cachedOnly != 0) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    state = Flags.state & ~4;
                }
                if (state != Flags.state) {
                    Flags.state = state;
                    LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
                }
                // The 2 bit is set and flag 256 cleared, the reverse of the no-channels branch.
                Flags.setFlag(2, true);
                Flags.setFlag(256, false);
            } finally {
                // The permit is released even if the rebuild throws. By this point it is held,
                // either from tryAcquire or from the blocking acquire.
                syncLock.release();
            }
            Function1<String, UnitObject> callback = this.logCallback;
            if (callback != null && channelCounts != null) {
                Log2.schedule2(new DispatchTask2(channelCounts, 11, callback));
            }
            CacheStore.DefaultCacheSpec defaultSpec = CacheStore.DefaultCacheSpec.DEFAULT;
            // The applied list is saved through a scheduled task to the default cache, the one the
            // restore step reads at the start of a later full pass.
            DispatchTask2 saveTask = new DispatchTask2(defaultSpec, 0, channels);
            Log2.schedule2(new LambdaTask(3, saveTask));
            // nextRunAt moves to the shifted now, postponing every provider's next periodic reload
            // by its interval.
            nextRunAt = System.currentTimeMillis() + TaskUtils.retryDelay;
            // The event posted depends on autoRefresh, which still holds the constructor's value
            // unless an earlier full pass cleared it.
            if (autoRefresh) {
                LifecycleDispatcher.notifyEvent(new EventLambda(22));
            } else {
                LifecycleDispatcher.notifyEvent(new ActionDispatcher6(18));
            }
            Integer idleDelay = 10000;
            DelayedTask idleTask = new DelayedTask(4);
            AppServices.postDelayed(idleDelay, idleTask);
            Log2.scheduleDelayed(Integer.valueOf(100).longValue(), new TaskSupplier(9));
            ChannelGroups.refresh();
            Function1<String, UnitObject> finishCallback = this.logCallback;
            if (finishCallback != null) {
                finishCallback.invoke("\ud83c\udfc1 finished");
            }
            // With autoRefresh cleared, a reused instance skips the cache restore on its next full
            // pass.
            autoRefresh = false;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as it is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is thrown as it is. The RuntimeException
        // return type only lets callers write throw before the call, so the compiler treats that
        // statement as ending the method.
        throw (T) thrown;
    }
}
