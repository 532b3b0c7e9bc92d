/*
 * Runs one of two loading jobs, chosen by the mode its constructor sets, and is meant to be called
 * through invoke. Mode 0 writes a progress line to the session log and loads a stream's channels
 * through the single provider its channel id maps to. Mode 1 builds the item list for a VOD group.
 * It gathers children that are already loaded and, for a group with none yet, items from a source
 * picked by the group's kind. It filters and sorts them on the screen, then posts a follow-up task
 * to the main handler: a loading indicator, an auto-open of the first root item, or an
 * empty-result notice.
 */
package unnamed;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class ContentLoadTask implements Action {
    /**
     * Set only by the constructors: 0 for the provider load, 1 for the VOD list build; invoke
     * casts the four Object fields by this value, so each constructor must supply the types its
     * mode expects.
     */
    public final int mode;
    public final Object owner; // SessionState / VodItem
    public final Object host; // EpgLoader / VodScreen
    public final Object target; // SearchIndex / VodItem
    public final Object callback; // StreamInfo / ResultHolder
    public final String sourceName;

    public ContentLoadTask(SessionState session, String sourceName, EpgLoader host, SessionState.SearchIndex items, StreamInfo stream) {
        this.mode = 0;
        this.owner = session;
        this.sourceName = sourceName;
        this.host = host;
        this.target = items;
        this.callback = stream;
    }

    public ContentLoadTask(VodItem item, VodScreen activity, VodItem root, ResultHolder dialog, String sourceName) {
        this.mode = 1;
        this.owner = item;
        this.host = activity;
        this.target = root;
        this.callback = dialog;
        this.sourceName = sourceName;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object callbackObj = this.callback;
        Object targetObj = this.target;
        Object hostObj = this.host;
        Object ownerObj = this.owner;
        // Mode 0 returns from inside its case; any other mode breaks out and runs the VOD path
        // below.
        switch (i) {
            case 0: {
                final SessionState session = (SessionState) ownerObj;
                final EpgLoader epgProgram = (EpgLoader) hostObj;
                final List<Channel> channels = ((SessionState.SearchIndex) targetObj).items;
                final StreamInfo stream = (StreamInfo) callbackObj;
                session.stats.log.append("loading from provider api, " + this.sourceName + "…");
                List<Integer> ids = stream.channelIds;
                // A provider is looked up only when the id list is non-null with exactly one
                // entry; a null or empty list or several ids skip the provider load entirely.
                ProviderRegistry.ProviderEntry entry = (ids == null || ids.size() != 1) ? null : ProviderRegistry.findProvider(((Number) ListUtils.first(ids)).intValue(), true);
                if (entry != null) {
                    // Two load paths: if the provider starts on a page other than 1 and the
                    // grouped-load preference is on, channels are sent in batches of five, e.g. 12
                    // channels give chunks of 5, 5 and 2 run from startPage. Otherwise a direct
                    // filter pass runs, but only for an enabled entry.
                    int startPage = entry.handler.getStartPage();
                    if (startPage != 1 && Prefs.groupedLoad.get(true)) {
                        List chunks = ListUtils.chunked((Iterable) channels, 5);
                        Analytics.runBatch(new IterableSequence(new ChunkList(chunks)), new ProviderChunkTask(epgProgram, entry, stream, session, 1), startPage);
                    } else if (entry.enabled) {
                        entry.handler.applyFilters((List) channels, session, new LoadTracker(session, stream));
                    }
                }
                return UnitObject.instance;
            }
            default: break;
        }
        final VodItem mainRoot = (VodItem) ownerObj;
        VodScreen vodActivity = (VodScreen) hostObj;
        final VodItem vodGroup = (VodItem) targetObj;
        final ResultHolder dialog = (ResultHolder) callbackObj;
        // Never changes from -1, so every delay check below takes the immediate post branch.
        Number dL = -1;
        // Handed to the ItemLoader of a deferred group; its value later decides whether a
        // LoadingTask is posted and is passed on to appendItems.
        FlagHolder fh = new FlagHolder();
        ArrayList now = new ArrayList();
        String sourceName = this.sourceName;
        // Extra content is fetched only for a group whose children are not loaded yet; otherwise
        // only the loaded children are listed.
        if (mainRoot.loadChildren().isEmpty()) {
            final ContentGroup kind = mainRoot.kind;
            if (kind == ContentGroup.DeferredGroup) {
                ActivityNavigator.launchLoader(Analytics.navigator, mainRoot, null, new VodScreen.ItemLoader(vodActivity, mainRoot, fh, sourceName, vodGroup, dialog), 2);
                // If the screen has moved on to another group, only the ResultTask is posted and
                // no list is built; if this root is still current, the code falls through with
                // just its loaded children.
                if (vodActivity.currentGroup != mainRoot) {
                    long delay = dL.longValue();
                    VodScreen.ResultTask resultTask = new VodScreen.ResultTask(dialog);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(resultTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(resultTask, delay);
                    }
                    return UnitObject.instance;
                }
            } else {
                EmptyItemList emptyItems = EmptyItemList.INSTANCE;
                Collection collection;
                // Branches are keyed by enum ordinal, so reordering ContentGroup constants changes
                // which branch runs.
                switch (kind.ordinal()) {
                    case 5: {
                        collection = ActivityNavigator.loadAll(Analytics.navigator, null, 3);
                        break;
                    }
                    case 7: {
                        ActivityNavigator nav = Analytics.navigator;

                        final ArrayList acc = new ArrayList<>();
                        // timestamp in seconds, 14 days back
                        final int sinceSeconds = (int) ((System.currentTimeMillis() + TaskUtils.retryDelay - AppUtils.daysToMillis(14)) / 1000L);
                        acc.addAll(ActivityNavigator.loadAll(nav, new TimeFilter(sinceSeconds), 1));
                        collection = acc;
                        break;
                    }
                    case 9:
                    case 10: {
                        ActivityNavigator nav = Analytics.navigator;
                        final ContentGroup contentType = mainRoot.kind;

                        // Strict filtering applies only while tracking is active and the
                        // adult-filter preference is off. The preference is read once and cached
                        // in ExitHelper.cachedFlag, so later reads use the cached value.
                        final boolean strictFilter;
                        if (Prefs.tracking.isActive()) {
                            Boolean cachedFlag = ExitHelper.cachedFlag;
                            boolean enabled;
                            if (cachedFlag != null) {
                                enabled = cachedFlag;
                            } else {
                                enabled = Prefs.adultFilter.get(true);
                                ExitHelper.cachedFlag = enabled;
                            }
                            strictFilter = !enabled;
                        } else {
                            strictFilter = false;
                        }

                        // Ordinal 9 caps the result at 250 items and ordinal 10 at 500.
                        int typeOrdinal = contentType.ordinal();
                        final int poolSize;
                        if (typeOrdinal != 9) {
                            if (typeOrdinal != 10) {
                                collection = emptyItems;
                                break;
                            }
                            poolSize = 500;
                        } else {
                            poolSize = 250;
                        }

                        final ArrayList scored = new ArrayList<>();

                        // Scans every slot of every cache index. A slot is kept as an (index,
                        // slot) pair if it matches, passes the filter and is not classified as an
                        // episode.
                        for (CacheIndex idx : nav.indexes.all()) {
                            final PackedTable table = idx.table;
                            final ActivityNavigator.Matcher matcher = nav.matcherFor(idx);
                            final int limit = table.size;
                            for (int slot = 0; slot < limit; ++slot) {
                                if (matcher.matches(table, slot, true, true) && ActivityNavigator.passesFilter(table, slot, strictFilter)) {
                                    if (MediaTypeResolver.classifyIndex(table, slot) != GroupKind.Episode) {
                                        final Integer slotIndex = slot;
                                        scored.add(new KotlinPair(idx, slotIndex));
                                    }
                                }
                            }
                        }

                        List selected;
                        // the first mapped type takes a random sample, the others the best-sorted ones
                        switch (contentType == ContentGroup.DiscoverRandom ? 1 : 0) {
                            case 1: {
                                List mut = ListUtils.toMutableList(scored);
                                Collections.shuffle(mut);
                                selected = ListUtils.take(mut, poolSize);
                                break;
                            }
                            default:
                                // Sorted by PairComparator(4), then cut to the pool size, e.g.
                                // 1200 matches with a pool of 500 keep the first 500.
                                selected = ListUtils.take((Iterable) ListUtils.sortedWith(scored, new PairComparator(4)), poolSize);
                                break;
                        }

                        ArrayList output = new ArrayList<>(selected.size());
                        // Groups the chosen slots by index in first-seen order, so each index is
                        // resolved in one resolvePages call. Selected pairs (A,3), (B,1), (A,7)
                        // become A:[3,7], B:[1], and the output is ordered A3, A7, B1.
                        LinkedHashMap byIdx = new LinkedHashMap<>();

                        for (KotlinPair pair : (Iterable<KotlinPair>) selected) {
                            final CacheIndex cacheIndex = (CacheIndex) pair.first;
                            Object idxSlots = byIdx.get(cacheIndex);
                            if (idxSlots == null) {
                                idxSlots = new ArrayList<>();
                                byIdx.put(cacheIndex, idxSlots);
                            }
                            ((List) idxSlots).add(Integer.valueOf(((Number) pair.second).intValue()));
                        }

                        for (Map.Entry group : (Set<Map.Entry>) byIdx.entrySet()) {
                            CacheIndex idx = (CacheIndex) group.getKey();
                            List slots = (List) group.getValue();
                            Iterator items = ArrayUtils.asIterable(
                                    CacheRegistry.resolvePages(CacheRegistry.INSTANCE, idx, ListUtils.toIntArray((Collection) slots), null, 8)).iterator();

                            while (items.hasNext()) {
                                output.add(((VodItem) items.next()).copy(null));
                            }
                        }

                        // Regrouping by index can break the ranked order, so this kind sorts the
                        // finished items again with ItemComparator(5).
                        if (contentType == ContentGroup.DiscoverTopRating) {
                            collection = (Collection) ListUtils.sortedWith(output, new ItemComparator(5));
                            break;
                        }

                        collection = output;
                        break;
                    }
                    case 6: {
                        collection = Analytics.navigator.fetchAll(null);
                        break;
                    }
                    case 4: {
                        Iterable<ActivityNavigator.Source> sources = (Iterable) Analytics.navigator.getSources();
                        final ArrayList filtered = new ArrayList<>();

                        for (Object o : sources) {
                            final ActivityNavigator.Source source = (ActivityNavigator.Source) o;
                            String key;
                            ShowProgress prog;
                            // Progress is looked up by channel key when the source has one, and by
                            // its node when that lookup is skipped or finds nothing. Sources whose
                            // progress is marked watched are left out.
                            if (source.hasKey && (key = source.channel.key) != null) {
                                prog = ProgressStore.INSTANCE.get(key);
                            } else {
                                prog = null;
                            }
                            if (prog == null) {
                                prog = ProgressStore.INSTANCE.get(source.node);
                            }
                            if (prog != null && prog.watched) {
                                continue;
                            }
                            filtered.add(o);
                        }

                        ArrayList who = new ArrayList<>(IterableUtils.sizeOrDefault(filtered, 10));
                        collection = who;
                        int size = filtered.size();
                        int index = 0;
                        while (index < size) {
                            Object o = filtered.get(index);
                            index++;
                            who.add(((ActivityNavigator.Source) o).node.copy(null));
                        }
                        break;
                    }
                    default:
                        collection = emptyItems;
                        break;
                }
                // Every fetched item is reparented to this root before it joins the list.
                Iterator it = ((Iterable) collection).iterator();
                while (it.hasNext()) {
                    ((VodItem) it.next()).parent = mainRoot;
                }
                now.addAll(collection);
            }
        }
        // Fetched items come first, then the children already loaded on the root.
        now.addAll(mainRoot.loadChildren());
        if (fh.value) {
            RecyclerView frag = vodActivity.listView;
            long delay = dL.longValue();
            // The posted task holds the list view only weakly, so a queued task does not keep a
            // discarded view alive.
            WeakReference reference = new WeakReference<>(frag);
            VodScreen.LoadingTask loadingTask = new VodScreen.LoadingTask(reference, vodActivity, mainRoot, sourceName);
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(loadingTask);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(loadingTask, delay);
            }
        }
        SortOptions sortState = vodActivity.sortState;
        ArrayList visibleItems = vodActivity.filterItems(mainRoot, now);
        String sortKey = sortState.mode;
        // A TreeSet drops any items the comparator rates equal, so duplicates by sort key collapse
        // to one entry.
        TreeSet sorted = new TreeSet<>(new ChannelComparator(mainRoot, sortState, sortKey));
        sorted.addAll(visibleItems);
        List sortedItems = ListUtils.toList(sorted);
        // On the navigator's root with a host present, the first sorted item becomes rootGroup. A
        // show or any of the three group kinds is not used; the root itself is taken instead.
        if (vodActivity.hasHost()) {
            if (mainRoot == Analytics.navigator.rootItem) {
                VodItem firstItem = (VodItem) ListUtils.firstOrNull(sortedItems);
                if (firstItem != null) {
                    ContentGroup firstKind = firstItem.kind;
                    if (firstKind == ContentGroup.Show || firstKind == ContentGroup.Group || firstKind == ContentGroup.SearchGroup || firstKind == ContentGroup.SymlinkGroup) {
                        firstItem = null;
                    }
                }

                vodActivity.rootGroup = firstItem == null ? mainRoot : firstItem;
                // A usable first item is auto-opened and the method returns early, so appendItems
                // is not called for it.
                if (firstItem != null) {
                    RecyclerView frag = vodActivity.listView;
                    long delay = dL.longValue();
                    WeakReference reference = new WeakReference<>(frag);
                    VodScreen.AutoOpenTask autoOpenTask = new VodScreen.AutoOpenTask(reference, dialog, vodActivity, mainRoot, firstItem, vodGroup);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(autoOpenTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(autoOpenTask, delay);
                    }
                    return UnitObject.instance;
                }
            }
        }
        // The empty-result notice is posted only when appendItems reports false and no loading
        // indicator is pending.
        if (!vodActivity.appendItems(mainRoot, vodGroup, dialog, sortedItems, fh.value) && !fh.value) {
            RecyclerView frag = vodActivity.listView;
            long delay = dL.longValue();
            WeakReference reference = new WeakReference<>(frag);
            VodScreen.EmptyResultTask emptyResultTask = new VodScreen.EmptyResultTask(reference, dialog, vodActivity, mainRoot);
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(emptyResultTask);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(emptyResultTask, delay);
            }
        }
        return UnitObject.instance;
    }
}
