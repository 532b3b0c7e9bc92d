/*
 * Builds personalised VOD recommendation rows for the home screen and a related-items list for one
 * item, and serves them through the RowLoader callbacks. loadRows builds a cache key and either
 * reuses cachedResult or rebuilds it with buildRecommendations. The build runs seeds → tag
 * statistics → loaded catalog slots → RankingUtils.rankCandidates → resolvePages →
 * RowLayout.arrange → HomeEntry rows. loadContinueRows follows the same slot, rank and resolve
 * path for a single item. The static volatile fields (cachedResult, rebuilding, lastTiming,
 * pageCacheByCatalog), AppPrefs.cachedFlag and SeedStore.pendingCounters are process-wide state
 * shared by all callers. The tile callbacks feed click counts back into those counters.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.content.Context;

import studio.daldefen.ottnavigator.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Has a single INSTANCE and no instance fields; every piece of state it keeps lives in the static
 * fields below, so all callers share it.
 */
public final class VodRecommender implements RowLoader {

    public static final VodRecommender INSTANCE = new VodRecommender();

    /**
     * Pairs the key string that loadRows builds with the rows built for that key; loadRows
     * compares the key to decide whether the rows can still be served.
     */
    public static final class CachedRows {
        public final String key;
        public final List<HomeEntry> rows;
        public CachedRows(String key, List<HomeEntry> rows) {
            this.key = key;
            this.rows = rows;
        }
    }

    /**
     * Null until the first buildRecommendations call. It is replaced after every build, including
     * a failed one, which stores an empty list. loadRows also replaces it with card-filtered rows
     * that keep the old key.
     */
    public static volatile CachedRows cachedResult;
    /**
     * Set to true by loadRows whenever it returns stale or fallback rows instead of building while
     * ActiveCounter is active; nothing in this class sets it back to false.
     */
    public static volatile boolean rebuilding;
    /**
     * Holds "<total ms> ms: <status>" from the most recent buildRecommendations call; "never"
     * until the first one finishes.
     */
    public static volatile String lastTiming = "never";
    /**
     * catalogId → (descriptor key → VodItem) from the last resolvePages call with dedupe set; it
     * is read as the second lookup source. Each such call swaps in a whole new map, so items not
     * requested in that call drop out.
     */
    public static volatile Map<Long, ? extends Map<Long, VodItem>> pageCacheByCatalog = Collections.emptyMap();

    /**
     * Maps a row key to its statistics slot 0..7, or -1. SeedStore.pendingCounters holds three ints per
     * slot: listed at i*3, shown at i*3+1, picked at i*3+2. It therefore needs at least 24
     * entries.
     */
    public static int sectionIndex(String key) {
        // A null key has no slot, so every record* method ignores it.
        if (key == null) return -1;
        // The five rec: kinds match by prefix, so "rec:genre:drama" lands in slot 1; the last
        // three keys must match exactly.
        if (StringExt.startsWith(key, "rec:because", false)) return 0;
        if (StringExt.startsWith(key, "rec:genre", false)) return 1;
        if (StringExt.startsWith(key, "rec:fresh", false)) return 2;
        if (StringExt.startsWith(key, "rec:person", false)) return 3;
        if (StringExt.startsWith(key, "rec:category", false)) return 4;
        // Exact matches: "similar" → 5, "recent" → 6, "top" → 7; anything else is -1 and is not
        // counted.
        if (key.equals("similar")) return 5;
        if (key.equals("recent")) return 6;
        if (key.equals("top")) return 7;
        return -1;
    }

    /**
     * Bumps the shown counter of the row's slot, e.g. a "rec:genre:x" key → slot 1 → counters[4].
     * The lock on the shared array keeps concurrent increments from being lost.
     */
    public static void recordShown(String key) {
        int i = sectionIndex(key);
        // With sectionIndex returning -1..7, this check only filters out -1 and keeps the index
        // within the 24 counter entries.
        if (i >= 0 && i < 8) {
            int[] counters = SeedStore.pendingCounters;
            synchronized (counters) {
                counters[i * 3 + 1]++;
            }
        }
    }

    /**
     * Bumps the picked counter, e.g. "top" → slot 7 → counters[23], the last of the 24 entries.
     */
    public static void recordPicked(String key) {
        int i = sectionIndex(key);
        if (i >= 0 && i < 8) {
            int[] counters = SeedStore.pendingCounters;
            synchronized (counters) {
                counters[i * 3 + 2]++;
            }
        }
    }

    /**
     * YEAR*1000 + DAY_OF_YEAR in local time; day 45 of year Y gives Y*1000+45. Days never pass
     * 366, so values never collide. The value rolls at local midnight and with it the cache key in
     * loadRows.
     */
    public static int dayOfYearKey() {
        // Uses the default time zone, so the key follows the device's local date.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(1) * 1000 + calendar.get(6);
    }

    /**
     * Counts one listing for each key with a slot; a key that appears twice is counted twice, and
     * the lock is taken once per key.
     */
    public static void recordListed(List<String> keys) {
        for (String k : keys) {
            int i = sectionIndex(k);
            if (i >= 0 && i < 8) {
                int[] counters = SeedStore.pendingCounters;
                synchronized (counters) {
                    counters[i * 3]++;
                }
            }
        }
    }

    /**
     * Chooses a localized format string by the section kind's ordinal and fills in the section
     * label: "because", person and category use the label as given, while genre and fresh labels
     * pass through DistinctList.formatGenre. The context comes from BaseApplication.instance.
     */
    public static String sectionTitle(RecSection entry) {
        RecSection.Kind kind = entry.kind;
        String s = entry.label;
        int ordinal = kind.ordinal();
        Context context = null;
        if (ordinal == 0) {
            Context context2 = BaseApplication.instance;
            return String.format((context2 != null ? context2 : context).getString(appnovatica.stbp.R.string.vod_rec_because), Arrays.copyOf(new Object[]{s}, 1));
        } else if (ordinal == 1) {
            Context context3 = BaseApplication.instance;
            return String.format((context3 != null ? context3 : context).getString(appnovatica.stbp.R.string.vod_rec_genre), Arrays.copyOf(new Object[]{DistinctList.formatGenre(s)}, 1));
        } else if (ordinal == 2) {
            // A fresh section with an empty label uses the title string that has no placeholder.
            if (s.length() == 0) {
                Context context4 = BaseApplication.instance;
                return (context4 != null ? context4 : context).getString(appnovatica.stbp.R.string.vod_rec_fresh);
            }
            Context context5 = BaseApplication.instance;
            return String.format((context5 != null ? context5 : context).getString(appnovatica.stbp.R.string.vod_rec_fresh_genre), Arrays.copyOf(new Object[]{DistinctList.formatGenre(s)}, 1));
        } else if (ordinal == 3) {
            Context context6 = BaseApplication.instance;
            return String.format((context6 != null ? context6 : context).getString(appnovatica.stbp.R.string.vod_rec_person), Arrays.copyOf(new Object[]{s}, 1));
        } else if (ordinal == 4) {
            Context context7 = BaseApplication.instance;
            return String.format((context7 != null ? context7 : context).getString(appnovatica.stbp.R.string.vod_rec_category), Arrays.copyOf(new Object[]{s}, 1));
        } else {
            // Ordinals above 4 go to throwUnsupported; the null return is only reached if that
            // call returns.
            CreativeTypeHelper.throwUnsupported();
            return null;
        }
    }

    /**
     * Sort weight for buildRecommendations, where lower values come first. Ordinal 0 gives 0 for
     * count ≤ 1 and 3 otherwise. Ordinal 1 gives 2, 4 or 6 for count ≤ 1, 2 or more. Ordinal 2
     * gives 1 and ordinal 3 gives 5. Ordinal 4 gives count + 6, e.g. count 2 → 8. So a one-seed
     * "because" row sorts first and a fresh row second.
     */
    public static final int kindPriority(RecSection entry) {
        RecSection.Kind kind = entry.kind;
        int count = entry.count;
        int ordinal = kind.ordinal();
        if (ordinal == 0) {
            return count <= 1 ? 0 : 3;
        } else if (ordinal == 1) {
            if (count <= 1) {
                return 2;
            }
            return count == 2 ? 4 : 6;
        } else if (ordinal == 2) {
            return 1;
        } else {
            if (ordinal == 3) {
                return 5;
            }
            if (ordinal != 4) {
                CreativeTypeHelper.throwUnsupported();
                return 0;
            }
            return count + 6;
        }
    }

    /**
     * Decides whether a card is dropped from a row. A card with timestamp 0 is checked only with
     * loaders.isHidden. Otherwise it is excluded when its slot key cannot be built, when its state
     * key is pinned or dimmed, when it is a watched show, when it is a non-show the Crypto query
     * answers TRUE for, or when an active, non-dismissed continue entry matches it.
     */
    public static boolean isExcluded(Card card) {
        boolean isShow;
        if (card.timestamp != 0) {
            ActivityNavigator loaders = AppServices.loaders;
            VodItem item = card.item;
            long timestamp = card.timestamp;
            String buildKey = loaders.buildKey(item.position, item.index);
            // A null buildKey skips every later check and excludes the card at once (the final
            // return true).
            if (buildKey != null) {
                // The resolved state key may be null; the checks that need it are skipped then,
                // but the Crypto and continue checks still run.
                String key = loaders.getState().keys.keyFor(timestamp, buildKey);
                if (item.kind == ContentGroup.Show) {
                    isShow = true;
                } else {
                    isShow = false;
                }
                if (key != null) {
                    if (loaders.pinnedKeys.contains(key) || loaders.isDimmed(null, key)) {
                        return true;
                    }
                    if (isShow) {
                        ShowProgress showProgress = ProgressStore.instance.get(key);
                        // Shows are excluded only when stored progress exists and is marked
                        // watched.
                        if (showProgress != null && showProgress.watched) {
                            return true;
                        }
                    }
                }
                // The Crypto check applies to non-shows only and is skipped while its config is
                // disabled; anything other than Boolean.TRUE keeps the card.
                if (!isShow) {
                    Crypto crypto = Crypto.instance;
                    if (!crypto.getConfig().disabled
                            && Objects2.equal(crypto.run(Crypto.buildQuery((Collection) Collections.singletonList(item.info.title), key, 0)), Boolean.TRUE)) {
                        return true;
                    }
                }
                // Continue entries are only consulted while loaders.pending is non-empty; with
                // nothing pending the card is kept.
                if (!loaders.pending.isEmpty()) {
                    List<ContinueMatcher.ContinueEntry> entries = loaders.continueEntries();
                    ProgramEntry programEntry = item.info;
                    if (isShow) {
                        // Shows use ContinueMatcher with loaders.continueFinished bound as the
                        // finished test, and its answer is final.
                        return ContinueMatcher.matches(entries, key, programEntry.title, new ContinueFinishedRef(1, loaders, ActivityNavigator.class, "continueFinished", "continueFinished(Lstudio/daldefen/ottnavigator/service/vod/VodContinueHas$Entry;)Z", 0));
                    }
                    String str = programEntry.title;
                    if (!entries.isEmpty()) {
                        for (ContinueMatcher.ContinueEntry continueEntry : entries) {
                            // A non-show matches an entry that is active, whose id equals the
                            // state key or whose title name-matches, and that is not dismissed;
                            // the first match excludes the card.
                            if (continueEntry.isActive()
                                    && ((key != null && Objects2.equal(continueEntry.id, key)) || StringExt.matchesName(continueEntry.title, str))
                                    && !ActivityNavigator.isDismissed(loaders, continueEntry)) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return false;
            }
            return true;
        }
        ActivityNavigator loaders2 = AppServices.loaders;
        // A timestamp of 0 skips every key-based check above.
        return loaders2.isHidden(card.item);
    }

    /**
     * Builds the home recommendation rows on the calling thread and returns them. It always stores
     * them in cachedResult under key and records timings in lastTiming. Any exception is logged
     * and turns into an empty list with a "failed: …" status, and that empty result is still
     * cached under key. loadRows then serves it until the key changes or cards get filtered.
     */
    public static List buildRecommendations(ResultFilter filter, String key) {
        SeedStore source = SeedStore.INSTANCE;
        int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
        // On Android a larger number means a lower priority and THREAD_PRIORITY_BACKGROUND is 10,
        // so threads already at 10 or lower priority are left alone.
        boolean lowered = threadPriority < 10;
        // Build the rows at background priority
        if (lowered) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        }
        try {
            // Every clock read adds TaskUtils.retryDelay, so the differences in the status string are
            // plain durations.
            long start = System.currentTimeMillis() + TaskUtils.retryDelay;
            // The spool count before the build; its growth is reported as "pages" in the status.
            int pagesBefore = CacheRegistry.spoolCount.get();
            List result = EmptyList.INSTANCE;
            String status;
            try {
                List seeds = source.getSeeds();
                // Now in whole seconds, the time base passed to TagWeightStats and rankCandidates.
                int now = (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L);
                TagWeightStats progress = TagWeightStats.TagStatsBuilder.fromItems(now, seeds);
                int finished = progress.totalCount;
                // Fewer than three finished seeds builds nothing, e.g. "cold: 2 of 3 seeds
                // finished (5 seeds)", and the returned list stays empty.
                if (finished < 3) {
                    status = "cold: " + finished + " of 3 seeds finished (" + seeds.size() + " seeds)";
                } else {
                    // hasTopics becomes true as soon as any finished seed has genres or people,
                    // and it is passed on to loadSlots.
                    boolean hasTopics = false;
                    ArrayList progressSeeds = progress.items;
                    int seedCount = progressSeeds.size();
                    for (int s = 0; s < seedCount; s++) {
                        SnapshotEntry seed = (SnapshotEntry) progressSeeds.get(s);
                        if (!((Collection) seed.genres).isEmpty() || !((Collection) seed.people).isEmpty()) {
                            hasTopics = true;
                            break;
                        }
                    }
                    ActivityNavigator loaders = AppServices.loaders;
                    // Exposes filter.matches as a one-argument function so loadSlots can test each
                    // int it is given.
                    AllowsRef allows = new AllowsRef(1, filter, ResultFilter.class, "allows", "allows(I)Z", 0);
                    ArrayList titles = new ArrayList(CollectionUtils.sizeOrDefault(seeds, 10));
                    for (SnapshotEntry seed : (Iterable<SnapshotEntry>) seeds) {
                        titles.add(seed.title);
                    }
                    // Each Loaded slot carries a table; its position in this list is the slot
                    // index that ViewportSpec.width refers to in resolvePages.
                    ArrayList slots = loaders.loadSlots(allows, titles, hasTopics, false, true);
                    long candidatesDone = System.currentTimeMillis() + TaskUtils.retryDelay;
                    ArrayList tables = new ArrayList(CollectionUtils.sizeOrDefault(slots, 10));
                    int slotCount = slots.size();
                    for (int s = 0; s < slotCount; s++) {
                        tables.add(((ActivityNavigator.Loaded) slots.get(s)).table);
                    }
                    // Each returned RecSection has a picks list of ViewportSpecs: width selects
                    // the slot and height the entry in that slot's table.
                    List sections = RankingUtils.rankCandidates(progress, tables, now, dayOfYearKey());
                    long scoringDone = System.currentTimeMillis() + TaskUtils.retryDelay;
                    // Filled by resolvePages with the cards resolved from string tables, keyed by
                    // item identity, so those cards are reused below instead of being rebuilt.
                    IdentityHashMap cardByItem = new IdentityHashMap();
                    ArrayList requests = new ArrayList(CollectionUtils.sizeOrDefault(sections, 10));
                    for (RecSection section : (Iterable<RecSection>) sections) {
                        requests.add(section.picks);
                    }
                    // resolved.get(n) holds the surviving items of sections.get(n); the lists stay
                    // index-aligned because resolvePages returns one list per request.
                    ArrayList resolved = resolvePages(slots, requests, cardByItem, true);
                    long readingDone = System.currentTimeMillis() + TaskUtils.retryDelay;
                    RowLayout.Builder builder = new RowLayout.Builder();
                    for (SnapshotEntry seed : (List<SnapshotEntry>) seeds) {
                        builder.addSeed(seed.weight, seed.label, seed.attributes, seed.tags, seed.primary);
                    }
                    // Sorts indices rather than sections, so each section can still be paired with
                    // the resolved list at the same index.
                    RangeHolder indices = new RangeHolder(0, sections.size() - 1, 1);
                    // Sections ordered by their kind priority
                    Iterable order = (Iterable) CollectionUtils.sortedWith(indices, new Comparator() {
                        @Override
                        public final int compare(Object first, Object second) {
                            int left = ((Number) first).intValue();
                            return NumberUtils.compare(kindPriority((RecSection) sections.get(left)),
                                    kindPriority((RecSection) sections.get(((Number) second).intValue())));
                        }
                    });
                    ArrayList pairs = new ArrayList(CollectionUtils.sizeOrDefault(order, 10));
                    for (Number number : (Iterable<Number>) order) {
                        int index = number.intValue();
                        pairs.add(new ValuePair(sections.get(index), resolved.get(index)));
                    }
                    // RowLayout.arrange, given the seed-filled builder, returns the pairs that
                    // become rows; its output, not the sort above, sets the final row order.
                    ArrayList arranged = RowLayout.arrange(pairs, builder);
                    ArrayList rows = new ArrayList(CollectionUtils.sizeOrDefault(arranged, 10));
                    int arrangedCount = arranged.size();
                    for (int r = 0; r < arrangedCount; r++) {
                        ValuePair pair = (ValuePair) arranged.get(r);
                        RecSection section = (RecSection) pair.first;
                        List items = (List) pair.second;
                        String rowKey = section.rowKey();
                        HomeEntry.EntryKind kind = HomeEntry.EntryKind.Collection;
                        String title = sectionTitle(section);
                        ArrayList cards = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
                        for (VodItem item : (Iterable<VodItem>) items) {
                            // Items resolved from a string table keep their card; any other item
                            // gets a fresh card titled by loaders.getTitle.
                            Card card = (Card) cardByItem.get(item);
                            if (card == null) {
                                card = new Card(item, AppServices.loaders.getTitle(item), false, null, 0, 0, null, 0L, 0, null, null, 0, 0L, 16380);
                            }
                            cards.add(card);
                        }
                        // Row priority is 250 plus a per-kind value. Ordinal 0 gives 0 or 3,
                        // ordinal 1 gives 1, 4 or 6 for count ≤ 1, 2 or more, ordinal 2 gives 2,
                        // ordinal 3 gives 5 and ordinal 4 gives count + 6. For example, a category
                        // section with count 4 gives 260.
                        int priority = section.count;
                        int ordinal = section.kind.ordinal();
                        if (ordinal == 0) {
                            priority = priority <= 1 ? 0 : 3;
                        } else if (ordinal == 1) {
                            if (priority <= 1) {
                                priority = 1;
                            } else if (priority == 2) {
                                priority = 4;
                            } else {
                                priority = 6;
                            }
                        } else if (ordinal == 2) {
                            priority = 2;
                        } else if (ordinal == 3) {
                            priority = 5;
                        } else if (ordinal == 4) {
                            priority += 6;
                        } else {
                            // An unknown kind throws here; the outer catch turns it into a
                            // "failed" status with empty rows.
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        rows.add(new HomeEntry(rowKey, kind, title, cards, null, 250 + priority, false, 0, 208));
                    }
                    result = rows;
                    // Statistics for the status only: total table entries, number of catalogs,
                    // number of picks and number of sections.
                    int entries = 0;
                    for (int s = 0; s < slotCount; s++) {
                        entries += ((ActivityNavigator.Loaded) slots.get(s)).table.descriptor.entryCount;
                    }
                    int catalogs = slots.size();
                    int picks = 0;
                    for (Object section : sections) {
                        picks += ((RecSection) section).picks.size();
                    }
                    int rowCount = sections.size();
                    // Pages read during the build, taken as the growth of CacheRegistry.spoolCount
                    // since the start.
                    int pages = CacheRegistry.spoolCount.get() - pagesBefore;
                    // Example: "entries 900 in 3 catalogs, picks 40 for 5 rows; candidates 12 ms,
                    // scoring 4 ms, reading 30 ms (6 pages), laying out 2 ms; rows …".
                    status = "entries " + entries + " in " + catalogs
                            + " catalogs, picks " + picks + " for " + rowCount
                            + " rows; candidates " + (candidatesDone - start)
                            + " ms, scoring " + (scoringDone - candidatesDone) + " ms, reading "
                            + (readingDone - scoringDone) + " ms (" + pages
                            + " pages), laying out "
                            + (System.currentTimeMillis() + TaskUtils.retryDelay - readingDone)
                            + " ms; rows " + CollectionUtils.joinToString(rows, null, null, null,
                            new ActionDispatcher7(22), 31);
                }
                // Called after both the cold path and a full build, but skipped when an exception
                // is thrown.
                source.finish();
            } catch (Exception ex) {
                Log2.logError(ex, null);
                status = "failed: " + ex;
            }
            // Cached even on failure or a cold start, so loadRows will not rebuild until the key
            // changes or a card is filtered out.
            cachedResult = new CachedRows(key, result);
            lastTiming = System.currentTimeMillis() + TaskUtils.retryDelay - start + " ms: " + status;
            return result;
        } finally {
            // The original priority is restored even when the method returns early or throws.
            if (lowered) {
                android.os.Process.setThreadPriority(threadPriority);
            }
        }
    }

    /** The related-items cards of the details dialog (loadContinueRows). */
    public static List recommend(VodItem item, kotlin.jvm.functions.Function0 keepGoing) {
        return loadContinueRows(item, keepGoing);
    }

    /**
     * Returns cards related to one item. It returns an empty list when the cached flag is true,
     * when keepGoing answers false at any of its three checks (before loading, after loading the
     * slots, after ranking), or when anything throws. Exceptions are logged and never escape.
     */
    public static List loadContinueRows(VodItem item, kotlin.jvm.functions.Function0 keepGoing) {
        List result = EmptyList.INSTANCE;
        int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
        // Only threads currently above background priority (value below 10) are lowered, and only
        // they are restored.
        boolean alreadyLow = threadPriority >= 10;
        // Load at background priority
        if (!alreadyLow) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        }
        try {
            // The preference is read once and memoized in AppPrefs.cachedFlag, which loadRows
            // shares; once cached, it is not read again here.
            Boolean cached = AppPrefs.cachedFlag;
            boolean allIndexed = true;
            boolean booleanValue;
            if (cached != null) {
                booleanValue = cached;
            } else {
                booleanValue = PrefKeys.vodRecommendations.getBoolean(true);
                AppPrefs.cachedFlag = booleanValue;
            }
            if (!booleanValue && ((Boolean) keepGoing.invoke()).booleanValue()) {
                System.currentTimeMillis();
                CacheRegistry.spoolCount.get();
                ActivityNavigator loaders = AppServices.loaders;
                CandidateInfo scoreContext = loaders.buildContext(item);
                int[] ids = SettingsApplier.getSelectedSubtitleIds();
                // An empty selection counts as none, so the ids of all visible providers are used
                // instead.
                if (ids.length == 0) {
                    ids = null;
                }
                if (ids == null) {
                    Iterable<ProviderRegistry.ProviderEntry> providers = (Iterable) ProviderRegistry.visibleProviders;
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(providers, 10));
                    for (ProviderRegistry.ProviderEntry pd : providers) {
                        arrayList.add(Integer.valueOf(pd.id));
                    }
                    ids = CollectionUtils.toIntArray(arrayList);
                }
                boolean gateOpen;
                // gateOpen is true only when the gate preference is enabled and feature flag 1 is
                // not disabled.
                if (PrefKeys.gate.isEnabled()) {
                    if (!FeatureFlags.isDisabled(1)) {
                        gateOpen = true;
                    } else {
                        gateOpen = false;
                    }
                } else {
                    gateOpen = false;
                }
                ActivityNavigator loaders2 = AppServices.loaders;
                // Loads slots for this item's title alone, with hasTopics false and gateOpen
                // passed through.
                ArrayList slots = loaders2.loadSlots(new FilterSlots(18, ids), (Collection) ListUtils.listOf(loaders2.getTitle(item)), false, gateOpen, false);
                if (((Boolean) keepGoing.invoke()).booleanValue()) {
                    // allIndexed stays true only when every slot has an index with a string table;
                    // an empty slot list leaves it true.
                    if (!slots.isEmpty()) {
                        Iterator it = slots.iterator();
                        while (it.hasNext()) {
                            ActivityNavigator.Loaded loaded = (ActivityNavigator.Loaded) it.next();
                            SlotInfo slotInfo = loaded.slotInfo;
                            if (slotInfo != null) {
                                SectionedIndexFile cacheIndex2 = slotInfo.index;
                                if (cacheIndex2 != null && cacheIndex2.hasStringTable()) {
                                    continue;
                                }
                            }
                            allIndexed = false;
                            break;
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(slots, 10));
                    Iterator it2 = slots.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((ActivityNavigator.Loaded) it2.next()).table);
                    }
                    // All-indexed catalogs get a limit of 60 instead of 30.
                    List scored = RankingUtils.rankCandidates(scoreContext, arrayList2, dayOfYearKey(), allIndexed ? 60 : 30);
                    if (((Boolean) keepGoing.invoke()).booleanValue()) {
                        IdentityHashMap identityHashMap = new IdentityHashMap();
                        // A single request list, so the single result is taken with get(0). dedupe
                        // is false, so pageCacheByCatalog is read but not replaced.
                        List list = (List) resolvePages(slots, Collections.singletonList(scored), identityHashMap, false).get(0);
                        RowLayout.Builder builder = new RowLayout.Builder();
                        builder.setRoot(item);
                        Object obj = RowLayout.pick(list, builder, 20, 3);
                        // A null pick result falls back to the empty list, giving no cards.
                        if (obj == null) {
                            obj = result;
                        }
                        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault((Iterable) obj, 10));
                        Iterator it3 = ((Iterable) obj).iterator();
                        while (it3.hasNext()) {
                            VodItem item2 = (VodItem) it3.next();
                            // Cards resolved from string tables are reused; the rest are built
                            // fresh, as in buildRecommendations.
                            Card card = (Card) identityHashMap.get(item2);
                            if (card == null) {
                                card = new Card(item2, AppServices.loaders.getTitle(item2), false, null, 0, 0, null, 0L, 0, null, null, 0, 0L, 16380);
                            }
                            arrayList3.add(card);
                        }
                        result = arrayList3;
                    }
                }
            }
        } catch (Exception e) {
            // After an exception, result is still the empty list, because it is only assigned at
            // the very end.
            Log2.logError(e, null);
        } finally {
            if (!alreadyLow) {
                android.os.Process.setThreadPriority(threadPriority);
            }
        }
        return result;
    }

    /**
     * For each request list of ViewportSpec, resolves the VodItem at every position. Sources are
     * tried in order: the slot's string table, then the previous page cache, then a read of
     * whatever is still missing. cardByItem is filled as a side effect, and with dedupe set
     * pageCacheByCatalog is replaced.
     */
    public static ArrayList resolvePages(ArrayList list, List requests, IdentityHashMap cardByItem, boolean dedupe) {
        // Works slot by slot. Specs whose width equals the slot's position name entries (their
        // height) in that slot. Those entries are looked up once each, however many specs ask for
        // them, and then copied into every requesting position. The by map is read once at the
        // start, so all slots see the same previous cache.
        Map<Long, ? extends Map<Long, VodItem>> by = pageCacheByCatalog;
        HashMap hashMap = new HashMap();
        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(requests, 10));
        Iterator it = requests.iterator();
        while (it.hasNext()) {
            // One array per request, sized to the request; a position that nothing resolves stays
            // null.
            result.add(new VodItem[((List) it.next()).size()]);
        }
        Iterator it2 = list.iterator();
        int i = 0;
        while (it2.hasNext()) {
            ActivityNavigator.Loaded loaded = (ActivityNavigator.Loaded) it2.next();
            PackedTable d = loaded.table.descriptor;
            // A LinkedHashMap, so duplicate entry indices collapse into one and insertion order is
            // kept for the later passes.
            LinkedHashMap wanted = new LinkedHashMap();
            Iterator it3 = requests.iterator();
            while (it3.hasNext()) {
                Iterator it4 = ((List) it3.next()).iterator();
                while (it4.hasNext()) {
                    ViewportSpec spec = (ViewportSpec) it4.next();
                    if (spec.width == i) {
                        wanted.put(Integer.valueOf(spec.height), null);
                    }
                }
            }
            // Slots nobody asked for are skipped, but i still advances at the end of the loop so
            // positions stay aligned with spec.width.
            if (!wanted.isEmpty()) {
                CacheIndex b = loaded.cacheIndex;
                // The previous cache for this catalog; it is null when the slot has no cacheIndex,
                // which rules out the second source.
                Map map = b != null ? (Map) by.get(b.catalogId) : null;
                ArrayList missing = new ArrayList();
                HashSet haveCards = new HashSet();
                for (Number num : (Set<Number>) wanted.keySet()) {
                    int v = num.intValue();
                    SlotInfo e = loaded.slotInfo;
                    Card resolved;
                    if (e != null) {
                        SectionedIndexFile cacheIndex2 = e.index;
                        // A slot index without a string table is treated as if there were no
                        // slotInfo.
                        if (cacheIndex2 == null || !cacheIndex2.hasStringTable()) {
                            e = null;
                        }
                        // Entries whose raw marker is 3 never come from the string table or the
                        // previous cache; only the read path handles them.
                        if (e != null && loaded.table.rawData[v] != 3) {
                            resolved = ActivityNavigator.resolveSlot(e, v);
                        } else {
                            resolved = null;
                        }
                    } else {
                        resolved = null;
                    }
                    if (resolved != null) {
                        // haveCards marks entries with a string-table card, so they are left out
                        // of the new page cache.
                        cardByItem.put(resolved.item, resolved);
                        wanted.put(Integer.valueOf(v), resolved.item);
                        haveCards.add(Integer.valueOf(v));
                    } else {
                        // The previous cache is keyed by the descriptor key of the entry, not by
                        // its index.
                        VodItem appMediaItem = (loaded.table.rawData[v] == 3 || map == null) ? null : (VodItem) map.get(d.keys[v]);
                        if (appMediaItem != null) {
                            wanted.put(Integer.valueOf(v), appMediaItem);
                        } else {
                            missing.add(Integer.valueOf(v));
                        }
                    }
                }
                if (!missing.isEmpty()) {
                    int[] missingIdx = CollectionUtils.toIntArray(missing);
                    ActivityNavigator loaders = AppServices.loaders;
                    CacheIndex b2 = loaded.cacheIndex;
                    StringTable4 table = loaded.table;
                    VodItem[] readItems;
                    if (b2 != null) {
                        CacheRegistry cache = CacheRegistry.INSTANCE;
                        // Reads the missing indexes through the cache index; readItems[k] lines up
                        // with missingIdx[k], and an entry with no result stays null.
                        readItems = CacheRegistry.resolvePages(cache, b2, missingIdx, null, 12);
                        for (int k = 0; k < readItems.length; k++) {
                            VodItem resolved2 = readItems[k];
                            // A marker-3 entry is replaced by an ancestor named after the item's
                            // title, or by null when the item has no parent.
                            if (resolved2 != null && table.rawData[missingIdx[k]] == 3) {
                                VodItem parent = resolved2.parent;
                                readItems[k] = parent != null ? MediaTypeResolver.findAncestorWithName(resolved2.info.title, parent, loaders.fallback) : null;
                            }
                        }
                    } else {
                        // Without a cache index, the missing entries are found by walking page
                        // trees, which needs the slot's label; with no label they all stay null.
                        readItems = new VodItem[missingIdx.length];
                        String str = loaded.label;
                        if (str != null) {
                            PackedTable descriptor = table.descriptor;
                            // Groups positions k of missingIdx by page number, e.g. missingIdx {7,
                            // 9, 12} on pages {0, 0, 2} gives 0 → [0, 1] and 2 → [2].
                            RangeHolder range = new RangeHolder(0, missingIdx.length - 1, 1);
                            Map assigned = new LinkedHashMap();
                            Iterator it5 = range.iterator();
                            while (it5.hasNext()) {
                                Object next = ((kotlin.collections.IntIterator) it5).next();
                                int k = ((Number) next).intValue();
                                Integer pg = Integer.valueOf(descriptor.indexes[missingIdx[k]]);
                                Object obj = assigned.get(pg);
                                if (obj == null) {
                                    Object obj2 = new ArrayList();
                                    assigned.put(pg, obj2);
                                    obj = obj2;
                                }
                                ((List) obj).add(next);
                            }
                            Iterator it6 = assigned.entrySet().iterator();
                            while (it6.hasNext()) {
                                Map.Entry group = (Map.Entry) it6.next();
                                int pg = ((Number) group.getKey()).intValue();
                                List slots = (List) group.getValue();
                                // A page number beyond loaded.keys gives null and skips that
                                // page's entries.
                                String k = CollectionUtils.getOrNull(pg, loaded.keys);
                                if (k != null) {
                                    ArrayList roots = CacheRegistry.loadPageList(str, k);
                                    if (roots != null) {
                                        // Maps descriptor key → position in missingIdx. Two
                                        // missing entries with the same key keep only the later
                                        // position.
                                        HashMap lookup = new HashMap(slots.size() * 2);
                                        for (Number o : (List<Number>) slots) {
                                            int intValue = o.intValue();
                                            lookup.put(Long.valueOf(descriptor.keys[missingIdx[intValue]]), Integer.valueOf(intValue));
                                        }
                                        // Breadth-first walk over the page roots and their
                                        // children. It stops once every wanted key is found or the
                                        // tree runs out.
                                        LinkedList queue = new LinkedList(roots);
                                        while (!lookup.isEmpty()) {
                                            VodItem item = (VodItem) queue.poll();
                                            if (item == null) {
                                                break;
                                            }
                                            String key = item.key;
                                            if (key != null) {
                                                // 64-bit FNV-1a hash of the item key
                                                int length = key.length();
                                                // Long multiplication wraps modulo 2^64, which
                                                // produces the signed 64-bit values stored in
                                                // descriptor.keys.
                                                long hash = -3750763034362895579L;
                                                for (int c = 0; c < length; c++) {
                                                    hash = 1099511628211L * (hash ^ key.charAt(c));
                                                }
                                                // remove fills each position at most once, so the
                                                // first item in breadth-first order wins.
                                                Number number = (Integer) lookup.remove(Long.valueOf(hash));
                                                if (number != null) {
                                                    readItems[number.intValue()] = item;
                                                }
                                            }
                                            queue.addAll(item.children);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Copies the read results back; entries that were not found are stored as
                    // null.
                    int length = missingIdx.length;
                    for (int k = 0; k < length; k++) {
                        wanted.put(Integer.valueOf(missingIdx[k]), readItems[k]);
                    }
                }
                // The new cache is built fresh on every call. It holds items found in the previous
                // cache or read now, but not string-table cards or marker-3 entries. Hits from the
                // previous cache are therefore carried over.
                CacheIndex b3 = loaded.cacheIndex;
                if (b3 != null) {
                    Long valueOf = b3.catalogId;
                    Object obj3 = hashMap.get(valueOf);
                    if (obj3 == null) {
                        obj3 = new HashMap();
                        hashMap.put(valueOf, obj3);
                    }
                    HashMap hashMap3 = (HashMap) obj3;
                    for (Map.Entry entry : (Set<Map.Entry>) wanted.entrySet()) {
                        int index = ((Number) entry.getKey()).intValue();
                        VodItem item = (VodItem) entry.getValue();
                        if (item != null && !haveCards.contains(Integer.valueOf(index)) && loaded.table.rawData[index] != 3) {
                            hashMap3.put(Long.valueOf(d.keys[index]), item);
                        }
                    }
                }
                // Writes each slot's resolved entries into every request position whose spec
                // points at this slot.
                Iterator it7 = requests.iterator();
                int row = 0;
                while (it7.hasNext()) {
                    Iterator it8 = ((Iterable) it7.next()).iterator();
                    int col = 0;
                    while (it8.hasNext()) {
                        ViewportSpec spec = (ViewportSpec) it8.next();
                        if (spec.width == i) {
                            ((Object[]) result.get(row))[col] = wanted.get(Integer.valueOf(spec.height));
                        }
                        col++;
                    }
                    row++;
                }
            }
            i++;
        }
        // Only callers with dedupe set replace the shared cache; loadContinueRows passes false and
        // leaves it unchanged.
        if (dedupe) {
            pageCacheByCatalog = hashMap;
        }
        ArrayList out = new ArrayList(CollectionUtils.sizeOrDefault(result, 10));
        int count = result.size();
        // Drops excluded items but keeps order and one list per request. For example, 5 picks with
        // 1 hidden gives 4 items, still at the same list index.
        for (int x = 0; x < count; x++) {
            Iterable iterable = ArrayUtils.asList((VodItem[]) result.get(x));
            ArrayList arrayList2 = new ArrayList();
            for (Object o : iterable) {
                VodItem item = (VodItem) o;
                boolean keep;
                Card card2 = (Card) cardByItem.get(item);
                if (card2 != null) {
                    // Items with a card use the full isExcluded check; the others only use
                    // loaders.isHidden.
                    keep = !isExcluded(card2);
                } else {
                    keep = !AppServices.loaders.isHidden(item);
                }
                if (keep) {
                    arrayList2.add(o);
                }
            }
            out.add(arrayList2);
        }
        return out;
    }

    /**
     * A bound function reference whose receiver is a ResultFilter; invoke unboxes the int argument
     * and returns the result of matches.
     */
    private static class AllowsRef extends FunctionReferenceImpl implements KtFunction1 {
        public AllowsRef(int i, Object receiver, Class cls, String str, String str2, int i2) {
            super(i, receiver, cls, str, str2, i2);
        }
        @Override
        public final Object invoke(Object p1) {
            int i = ((Number) p1).intValue();
            return Boolean.valueOf(((ResultFilter) this.receiver).matches(i));
        }
    }

    /**
     * Returns the recommendation rows for a filter. A cached flag of true means no rows at all.
     * Otherwise it builds a key and checks cachedResult. Current rows are returned, with excluded
     * cards stripped when needed. When the cache is missing or stale, it rebuilds synchronously,
     * or, while ActiveCounter is active, returns stale or fallback rows and sets rebuilding.
     */
    @Override 
    public final List<HomeEntry> loadRows(ResultFilter filter) {
        List emptyList = EmptyList.INSTANCE;
        Boolean cached = AppPrefs.cachedFlag;
        boolean flag;
        if (cached != null) {
            flag = cached;
        } else {
            flag = PrefKeys.vodRecommendations.getBoolean(true);
            AppPrefs.cachedFlag = flag;
        }
        if (flag) {
            return emptyList;
        }
        int[] array = filter.codes;
        Integer[] integers = new Integer[array.length];
        int length = array.length;
        for (int i = 0; i < length; i++) {
            integers[i] = Integer.valueOf(array[i]);
        }
        Comparable[] comparables = integers;
        // Sorting makes the key independent of code order, e.g. codes [3, 1] and [1, 3] both give
        // "1,3".
        if (comparables.length > 1) {
            Arrays.sort(comparables);
        }
        Object[] objArr2 = new Object[5];
        objArr2[0] = CollectionUtils.joinToString(Arrays.asList(integers), ",", null, null, null, 62);
        ActivityNavigator loaders = AppServices.loaders;
        objArr2[1] = loaders.cacheStamp();
        objArr2[2] = dayOfYearKey();
        objArr2[3] = SeedStore.version;
        objArr2[4] = Locale.getDefault().getLanguage();
        // Any change to the codes, cacheStamp, the day, SeedStore.version or the default language
        // changes the key.
        String key = CollectionUtils.joinToString(Arrays.asList(objArr2), "|", null, null, null, 62);
        CachedRows rows = cachedResult;
        if (rows == null) {
            // While ActiveCounter is active, no build starts; the rec: rows already held by
            // HomeCategoryCache are returned with priorities 250, 251, … in list order.
            if (ActiveCounter.INSTANCE.isActive()) {
                rebuilding = true;
                CopyOnWriteArrayList list = HomeCategoryCache.providers;
                Object cachedCategories = HomeCategoryCache.categories;
                if (cachedCategories == null) {
                    cachedCategories = emptyList;
                }
                Iterable iterable = (Iterable) cachedCategories;
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (StringExt.startsWith(((HomeEntry) obj).key, "rec:", false)) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
                int i2 = 0;
                for (Object obj2 : arrayList) {
                    int i = i2 + 1;
                    // Guards the running index against int overflow; it is never negative for a
                    // real list.
                    if (i2 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    HomeEntry entry = (HomeEntry) obj2;
                    arrayList2.add(new HomeEntry(entry.key, entry.kind, entry.title, entry.cards, entry.extra, 250 + i2, false, 0, 192));
                    i2 = i;
                }
                return arrayList2;
            }
            return buildRecommendations(filter, key);
        }
        Iterable<HomeEntry> rows2 = rows.rows;
        boolean strict = false;
        ArrayList out = new ArrayList(CollectionUtils.sizeOrDefault(rows2, 10));
        // Drops excluded cards from each cached row; a row that loses nothing is reused as the
        // same object.
        for (HomeEntry row : rows2) {
            Iterable cards = row.cards;
            ArrayList arrayList3 = new ArrayList();
            for (Object obj3 : cards) {
                if (!isExcluded((Card) obj3)) {
                    arrayList3.add(obj3);
                }
            }
            if (arrayList3.size() != row.cards.size()) {
                out.add(new HomeEntry(row.key, row.kind, row.title, arrayList3, row.extra, row.priority, false, 0, 192));
                strict = true;
            } else {
                out.add(row);
            }
        }
        // A rebuild is due when any card was dropped or the key no longer matches. While active,
        // the filtered rows are returned instead. They are stored under the old key only when
        // cards were dropped, so a changed key still forces a later build.
        if (strict || !rows.key.equals(key)) {
            if (ActiveCounter.INSTANCE.isActive()) {
                rebuilding = true;
                if (strict) {
                    cachedResult = new CachedRows(rows.key, out);
                }
                return out;
            }
            return buildRecommendations(filter, key);
        }
        // Nothing changed, so the cached list itself is returned, not a copy.
        return rows.rows;
    }

    /** A recommended tile: its title, the item's summary and poster. */
    @Override
    public final TileDisplay buildDisplay(HomeEntry row, Card card, Object token, android.content.res.Resources resources) {
        VodItem item = card.item;
        // A null summary becomes an empty description, and an empty or null poster URL becomes
        // null.
        String description = item.info.summary != null ? item.info.summary : "";
        String poster = item.info.posterUrl;
        return new TileDisplay(card.getDisplayTitle(), "", description, poster == null || poster.length() == 0 ? null : poster);
    }

    /** The tile's title and the item's played share (ActivityNavigator.progressOf). */
    @Override
    public final TileState stateOf(Card card) {
        // Asks progressOf for the item with a second argument of 0 and shows its progress share
        // under the card's display title.
        CardProgress progress = AppServices.loaders.progressOf(card.item, 0);
        return new TileState(card.getDisplayTitle(), 0, progress.progress, false, false, null, 248);
    }

    /** A click counts as picked for the row's statistics and opens the item (its card, else the player). */
    @Override
    public final void load(FragmentHost host, HomeEntry row, Card card) {
        // Counted before opening, so the pick is recorded even if openItem throws.
        recordPicked(row.key);
        ActivityNavigator.openItem(AppServices.loaders, host.getActivity(), card.item, false, 0);
    }

    /** A long click plays the item straight away. */
    @Override
    public final void prefetch(FragmentHost host, HomeEntry row, Card card) {
        // Counted exactly like a click; only the boolean passed to openItem differs.
        recordPicked(row.key);
        ActivityNavigator.openItem(AppServices.loaders, host.getActivity(), card.item, true, 0);
    }
}
