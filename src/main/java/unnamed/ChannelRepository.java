/*
 * Keeps the user's stored settings for each channel (ChannelData) and for each category
 * (ChannelMeta) in two ThreadSafeCache maps, which reload() rebuilds from the JSON strings in
 * PrefSources.channelPrefs and PrefSources.sourcePrefs. Static helpers read or write a channel's
 * number, favourite flag, sort index and order, and when ItemRegistry.getGroupItems returns a
 * group they act on every member of it. Each write clears pendingLists on the repository and calls
 * schedule() on saveTask, a DelayedTask that runs its callback once per 500 ms however many writes
 * arrive. onStart loads the profiles, then reloads, then posts MemoryMonitor after a minute, and
 * MemoryMonitor logs the app's RAM use when it changes.
 */
package unnamed;

import android.util.JsonReader;

import com.google.common.math.DoubleMath;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Overrides the onStart and onStop hooks of DelayedExecutor, and in each one posts MemoryMonitor
 * through DelayedExecutor.postDelayed2.
 */
public final class ChannelRepository extends DelayedExecutor {
    /**
     * reload() stamps this field with the clock plus TaskUtils.retryDelay after it has swapped in
     * the new caches.
     */
    public long expiryTime;
    /**
     * reload() sets this to null together with pendingLists, so that it is rebuilt from the newly
     * loaded caches.
     */
    public volatile HashSet pendingKeys;
    /** the favourite and the watched channel keys, read from channelInfos once; edits drop it */
    public volatile Favorites pendingLists;
    /**
     * Keyed by the stored pref key. reload() assigns a new instance here and does not edit the old
     * one, and the volatile field lets other threads see that swap.
     */
    public volatile ThreadSafeCache<String, ChannelData> channelInfos = new ThreadSafeCache<>(2);
    public volatile ThreadSafeCache<String, ChannelMeta> groupInfos = new ThreadSafeCache<>(2);
    /**
     * Holds the same clock reading as the other stamps here: the wall-clock time plus
     * TaskUtils.retryDelay.
     */
    public final long createdAt;
    /**
     * Changes coalesce into one run of the SwitchTask3 callback, no sooner than 500 ms after the
     * first change in a burst.
     */
    public final DelayedTask saveTask;
    /**
     * A 250 ms DelayedTask that only requestUpdate() schedules.
     */
    public final DelayedTask updateTask;
    /** the keys of the hidden categories, read from groupInfos once; writers drop it */
    public volatile HashSet hiddenCategories;
    /** told when the stored channel settings change */
    public final ChangeNotifier changes = new ChangeNotifier();
    /**
     * Refers to the same object as changes, so a listener added under either name is told about
     * the same changes.
     */
    public final ChangeNotifier changeNotifier = changes;
    /**
     * save() stamps this field before it schedules the save task.
     */
    public volatile long modifiedAt;
    /** pendingLists and saveTask as DispatchLambda 4 names them: its edit drops current (nothing reads it) and resets the loader, the save task. */
    public volatile ChannelLists current;
    /**
     * The constructor assigns the saveTask object here, so loader.reset() schedules that same
     * save.
     */
    public final DelayedTask loader;

    public ChannelRepository() {
        this.createdAt = System.currentTimeMillis() + TaskUtils.retryDelay;
        Action<UnitObject> saveCallback = new SwitchTask3(6, this);
        // Integer.valueOf(500).longValue() is just 500, the delay in milliseconds.
        this.saveTask = new DelayedTask(Integer.valueOf(500).longValue(), saveCallback);
        // This alias must stay the same object as saveTask, or reset() through loader would stop
        // saving.
        this.loader = this.saveTask;
        Action<UnitObject> updateCallback = new LambdaAdapter(14, this);
        this.updateTask = new DelayedTask(Integer.valueOf(250).longValue(), updateCallback);
    }

    /**
     * Tries three lookups in order, each for a number from 1 to 9999: the position in the default
     * list, then the position in the given category, then a match on the stored number. A fourth
     * lookup on channelIndex runs only when by_child is true. Any number outside that range gives
     * null.
     */
    public static Channel findByNumber(int number, boolean by_child, Category category) {
        if (1 <= number && number < 10000) {
            if (ChannelFilters.useDefaultListNumbering) {
                BaseApplication baseApplication = BaseApplication.instance;
                if (baseApplication.isSupported()) {
                    Analytics.instance.getClass();
                    // The whole default list (DefaultSourceRegistry.all) is fetched on each call
                    // and indexed by position.
                    List channels = ChannelListManager.queryChannels(Analytics.listManager, (Category) DefaultSourceRegistry.all.getValue(), false, false, false, false, 62);
                    int size = channels.size();
                    // Numbers start at 1, so number 3 selects channels.get(2).
                    int i = number - 1;
                    if (i >= 0 && i < size) {
                        return (Channel) channels.get(i);
                    }
                }
            }
            if (ChannelFilters.useCategoryNumbering) {
                BaseApplication baseApplication = BaseApplication.instance;
                if (baseApplication.isSupported() && category != null) {
                    Analytics.instance.getClass();
                    List channels = ChannelListManager.queryChannels(Analytics.listManager, category, false, false, false, false, 62);
                    int size = channels.size();
                    int i = number - 1;
                    if (i >= 0 && i < size) {
                        return (Channel) channels.get(i);
                    }
                    // Once category numbering applies and a category is given, a miss returns null
                    // straight away. The default-list branch above falls through on a miss
                    // instead.
                    return null;
                }
            }
            ConstantSupplier constantSupplier = new ConstantSupplier(7);
            // The lazy value is computed at most once per call, so the by_child pass reuses the
            // same channel collection as the first pass.
            SynchronizedLazyImpl allValues = new SynchronizedLazyImpl<>(constantSupplier);
            Iterable iterable = (Iterable) allValues.getValue();
            ArrayList filtered = new ArrayList<>();
            for (Object element : iterable) {
                Integer number3 = ((Channel) element).getCachedInfo().getNumber();
                if (number3 == null || number3.intValue() != number) {
                    continue;
                }
                filtered.add(element);
            }
            // A single match is returned as it is. When two channels share the number,
            // ChannelFilters.filterList narrows them and the first one left wins.
            Channel channel = (Channel) (filtered.size() <= 1 ? ListUtils.singleOrEmpty(filtered) : ListUtils.firstOrNull((Iterable) ChannelFilters.filterList(filtered, null)));
            if (channel != null) {
                return channel;
            }
            // The fallback compares channelIndex with the number only when the stored-number
            // search found nothing.
            if (by_child) {
                Iterable iterable2 = (Iterable) allValues.getValue();
                ArrayList filtered2 = new ArrayList<>();
                for (Object element2 : iterable2) {
                    if (((Channel) element2).channelIndex == number) {
                        filtered2.add(element2);
                    }
                }
                Channel channel2 = (Channel) (filtered2.size() <= 1 ? ListUtils.singleOrEmpty(filtered2) : ListUtils.firstOrNull((Iterable) ChannelFilters.filterList(filtered2, null)));
                if (channel2 != null) {
                    return channel2;
                }
            }
        }
        return null;
    }

    /**
     * Gives the smallest sortIndex across the channel's group, or the channel's own sortIndex when
     * it has no group.
     */
    public static int minOrder(Channel k) {
        ItemRegistry.instance.getClass();
        Iterable groupItems = ItemRegistry.getGroupItems(k);
        if (groupItems == null) {
            return k.sortIndex;
        }
        Iterator iterator = groupItems.iterator();
        if (!iterator.hasNext()) {
            // An empty group that is not null goes to ResultHelper.throwNoSuchElement instead of
            // producing a sort index.
            ResultHelper.throwNoSuchElement();
            return 0;
        } else {
            int sortIndex = ((Channel) iterator.next()).sortIndex;
            while (iterator.hasNext()) {
                int sortIndex2 = ((Channel) iterator.next()).sortIndex;
                sortIndex = sortIndex > sortIndex2 ? sortIndex2 : sortIndex;
            }
            return sortIndex;
        }
    }

    /**
     * Gives the smallest stored number across the group. A member without a number counts as
     * Integer.MAX_VALUE, so it never wins. For numbers null, 7 and 4 the result is 4. If every
     * member has no number, the result is null.
     */
    public static Integer minIndex(Channel k) {
        ItemRegistry.instance.getClass();
        Iterable groupItems = ItemRegistry.getGroupItems(k);
        if (groupItems == null) {
            return k.getCachedInfo().getNumber();
        }
        Iterator iterator = groupItems.iterator();
        if (!iterator.hasNext()) {
            ResultHelper.throwNoSuchElement();
            return null;
        } else {
            Integer number = ((Channel) iterator.next()).getCachedInfo().getNumber();
            int number_val = number != null ? number : Integer.MAX_VALUE;
            while (iterator.hasNext()) {
                Integer number2 = ((Channel) iterator.next()).getCachedInfo().getNumber();
                int number3 = number2 != null ? number2 : Integer.MAX_VALUE;
                number_val = number_val > number3 ? number3 : number_val;
            }
            if (number_val == Integer.MAX_VALUE) {
                return null;
            }
            return number_val;
        }
    }

    /**
     * True when the channel, or any member of its group, is marked as a favourite. Unlike
     * minOrder, an empty group gives false here instead of an error.
     */
    public static boolean hasFlag(final Channel k) {
        ItemRegistry.instance.getClass();
        List groupItems = ItemRegistry.getGroupItems(k);
        if (groupItems == null) {
            if (k.getCachedInfo().getFavorite().equals(Boolean.TRUE)) {
                return true;
            }
            return false;
        }
        if (groupItems.isEmpty()) {
            return false;
        }
        for (Object element : groupItems) {
            if (((Channel) element).getCachedInfo().getFavorite().equals(Boolean.TRUE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks each member of the group, or the single channel, as a favourite. Clearing the mark
     * stores null, not FALSE, so the setting drops back to its default.
     */
    public static void setFlag(final Channel k, final boolean flag) {
        ItemRegistry.instance.getClass();
        Iterable groupItems = ItemRegistry.getGroupItems(k);
        boolean grouped = groupItems != null;
        if (grouped) {
            for (Object element : groupItems) {
                ChannelData cachedInfo = ((Channel) element).getCachedInfo();
                cachedInfo.setFavorite(flag ? Boolean.TRUE : null);
                UnitObject instance = UnitObject.instance;
                Analytics.instance.getClass();
                ChannelRepository repository = Analytics.repository;
                // Goes through Analytics.repository, because this method is static and has no
                // instance. Each member re-schedules the save, but DelayedTask folds those calls
                // into one run.
                repository.pendingLists = null;
                repository.saveTask.schedule();
            }
        } else {
            ChannelData cachedInfo2 = k.getCachedInfo();
            cachedInfo2.setFavorite(flag ? Boolean.TRUE : null);
            UnitObject instance2 = UnitObject.instance;
            Analytics.instance.getClass();
            ChannelRepository repository2 = Analytics.repository;
            repository2.pendingLists = null;
            repository2.saveTask.schedule();
        }
    }

    /**
     * Bit 2 of {@code mask} drops the category, bit 4 allows list-based numbering.
     */
    public static int getChannelNumber$default(ChannelRepository repo, Channel channel, Category category, int mask) {
        // setChannelNumber passes mask 6, which is 2 plus 4: the category is dropped and list
        // numbering is allowed.
        Category category2 = (mask & 2) != 0 ? null : category;
        boolean strict = (mask & 4) != 0;
        BaseApplication baseApplication = BaseApplication.instance;
        boolean supported = baseApplication.isSupported();
        // Category numbering is checked before default-list numbering. The default list applies
        // only with no category or a Favorite category.
        if (strict && ChannelFilters.useCategoryNumbering && supported) {
            return channel.getNumberIn(category2);
        }
        if (strict && ChannelFilters.useDefaultListNumbering && supported && (category2 == null || category2.kind == ChannelCategory.Favorite)) {
            return channel.getNumberIn(category2);
        }
        ItemRegistry.instance.getClass();
        List groupItems = ItemRegistry.getGroupItems(channel);
        // An ungrouped channel is wrapped in a one-element list, so the same minimum search covers
        // both cases.
        Iterable channels = (Iterable) (groupItems == null ? Collections.singletonList(channel) : groupItems);
        Iterator iterator = channels.iterator();
        if (iterator.hasNext()) {
            Integer number = ((Channel) iterator.next()).getCachedInfo().getNumber();
            int number_val = number != null ? number : Integer.MAX_VALUE;
            while (iterator.hasNext()) {
                Integer number2 = ((Channel) iterator.next()).getCachedInfo().getNumber();
                int number3 = number2 != null ? number2 : Integer.MAX_VALUE;
                number_val = number_val > number3 ? number3 : number_val;
            }
            // As in minIndex, Integer.MAX_VALUE marks that no member has a stored number, and the
            // code then falls back to channelIndex.
            Integer min_number = number_val == Integer.MAX_VALUE ? null : Integer.valueOf(number_val);
            if (min_number != null) {
                return min_number.intValue();
            }
            Iterator iterator2 = channels.iterator();
            if (iterator2.hasNext()) {
                int channelIndex = ((Channel) iterator2.next()).channelIndex;
                // An index of 0 counts as 10000, which lies just above the valid range 1 to 9999,
                // so unindexed members lose. Indices 0 and 12 give 12, and all zeros give 10000.
                int internal_child_num = channelIndex == 0 ? 10000 : channelIndex;
                while (iterator2.hasNext()) {
                    int channelIndex2 = ((Channel) iterator2.next()).channelIndex;
                    channelIndex = channelIndex2 == 0 ? 10000 : channelIndex2;
                    internal_child_num = internal_child_num > channelIndex ? channelIndex : internal_child_num;
                }
                return internal_child_num;
            }
            ResultHelper.throwNoSuchElement();
            return 0;
        }
        ResultHelper.throwNoSuchElement();
        return 0;
    }

    /**
     * Gives the largest stored order in the group, with a missing order counting as 0. A channel
     * with no group returns its own order, or 0.
     */
    public static int getMaxValue(final Channel k) {
        ItemRegistry.instance.getClass();
        Iterable groupItems = ItemRegistry.getGroupItems(k);
        if (groupItems == null) {
            Integer order = k.getCachedInfo().getOrder();
            return order != null ? order.intValue() : 0;
        }
        Iterator iterator = groupItems.iterator();
        if (!iterator.hasNext()) {
            ResultHelper.throwNoSuchElement();
            return 0;
        } else {
            Integer order2 = ((Channel) iterator.next()).getCachedInfo().getOrder();
            int intValue = order2 != null ? order2.intValue() : 0;
            while (iterator.hasNext()) {
                Integer order3 = ((Channel) iterator.next()).getCachedInfo().getOrder();
                int intValue2 = order3 != null ? order3.intValue() : 0;
                intValue = intValue < intValue2 ? intValue2 : intValue;
            }
            return intValue;
        }
    }

    @Override
    public final void onStart() {
        try {
            CopyOnWriteArrayList<Profile> profiles = ProfileManager.profiles;
            ProfileManager.loadProfiles();
            reload();
            MemoryMonitor runnable = MemoryMonitor.instance;
            // 60 × 1000.0 gives a delay of 60 000 ms.
            long ms = (long) (Integer.valueOf(60).doubleValue() * 1000.0d);
            DelayedExecutor.postDelayed2(this, ms, runnable, 5);
        } catch (Exception exception) {
            Log2.report(exception, null);
        }
    }

    @Override
    public final void onStop() {
        MemoryMonitor runnable = MemoryMonitor.instance;
        // onStop also posts the monitor after 60 000 ms, computed here by NumberUtils.times.
        long ms = (long) NumberUtils.times(60, 1000.0d);
        DelayedExecutor.postDelayed2(this, ms, runnable, 5);
    }

    /**
     * The key a channel's settings are kept under once the duplicate grouping is published
     * (ActionRunner2 kind 5): the key of its group's main channel when it belongs to a group, so the
     * duplicates share the main channel's settings; else its own key.
     */
    public static String computeKey(Channel channel) {
        ChannelGroups.Groups groups = ChannelGroups.current;
        // The channel-to-group lookup and the matched map can each miss. On either miss, group
        // stays null and the channel's own key is used.
        Object key = groups != null && groups.channelKeys != null ? groups.channelKeys.get(channel) : null;
        ChannelGroups.Group group = key == null ? null : (ChannelGroups.Group) groups.matched.get(key);
        Channel main = group == null ? null : group.main;
        // The main channel itself, like an ungrouped channel, keeps its own key.
        return main != null && main != channel ? main.channelKey : channel.channelKey;
    }

    public static boolean isFavorite(Channel channel) {
        // Boolean.TRUE.equals treats a null favourite setting as not a favourite, without failing.
        return Boolean.TRUE.equals(channel.getCachedInfo().getFavorite());
    }

    /** How often the channel was watched (0 when never). */
    public static int watchCount(Channel channel) {
        Integer count = channel.getCachedInfo().getCount();
        return count != null ? count : 0;
    }

    /** Stores the channel and category settings soon (the save task runs once for many calls). */
    public final void save() {
        // The stamp is taken on every call, even when a save is already pending and schedule()
        // returns at once.
        this.modifiedAt = System.currentTimeMillis() + TaskUtils.retryDelay;
        this.saveTask.schedule();
    }

    /** Shows the category of key again; false when it was not hidden. */
    public final boolean removeHiddenCategory(String key) {
        // Clears the key from the cached hiddenCategories set and also resets the stored
        // meta.hidden flag to null. It returns true when either place held the category as hidden.
        ChannelMeta meta = groupInfos.get(key);
        HashSet hidden = this.hiddenCategories;
        boolean removed = hidden != null && hidden.remove(key);
        if (meta != null && Boolean.TRUE.equals(meta.hidden)) {
            meta.hidden = null;
            removed = true;
        }
        return removed;
    }

    public final boolean hasGroup(String group_id) {
        // Group settings are stored under "/grp/" plus the id. A missing entry, or restricted not
        // being TRUE, gives false.
        ChannelMeta channelInfo = groupInfos.get("/grp/" + group_id);
        if (channelInfo != null) {
            return Objects2.equal(channelInfo.restricted, Boolean.TRUE);
        }
        return false;
    }

    public final ChannelMeta getChannelInfo(Category category) {
        if (category == null) {
            // A null category gets a fresh ChannelMeta that is not cached, so changes made to it
            // are never kept.
            return new ChannelMeta("?");
        }
        // Built-in kinds are keyed "/sys/" plus the kind. Other categories are keyed by label, so
        // two of them with the same label share one settings entry.
        String key = category.kind.isBuiltin() ? ("/sys/" + category.kind) : category.label;
        // The ActionLambda creates the entry only the first time its key is looked up, and later
        // calls get the cached object.
        return groupInfos.getOrPut(key, new ActionLambda(14, key));
    }

    public final void reload() {
        Map emptyMap = EmptyAttributes.map;
        StoredPrefs channelPrefs = PrefSources.channelPrefs.get();
        Map storedChannels;
        // Missing prefs or missing entries read as an empty map, and reload then yields an empty
        // cache.
        if (channelPrefs == null || (storedChannels = channelPrefs.entries) == null) {
            storedChannels = emptyMap;
        }
        ArrayList channelEntries = new ArrayList<>();
        for (Object element : storedChannels.entrySet()) {
            Map.Entry entry = (Map.Entry) element;
            SynchronizedLazyImpl extensions = ChannelData.extensions;
            String info = (String) entry.getValue();
            ChannelData data;
            try {
                // Each stored value is a JSON object. JsonFieldCollector fills the known fields of
                // data and puts the other text fields into extras.
                data = new ChannelData("");
                HashMap extras = new HashMap<>();
                Map textValues = extras;
                JsonReader reader = JsonUtils.createLenientReader(info);
                try {
                    JsonUtils.forEachField(reader, new JsonFieldCollector(data, reader, textValues, 3));
                    UnitObject unit = UnitObject.instance;
                } catch (Throwable handler) {
                    // On a parse error, closeFinally closes the reader with the error attached and
                    // then rethrows. The outer catch logs it and drops only this entry.
                    kotlin.io.CloseableKt.closeFinally(reader, handler);
                    throw handler;
                }
                reader.close();
                if (extras.isEmpty()) {
                    // When there are no extra text fields, the shared empty map replaces the new
                    // HashMap.
                    textValues = emptyMap;
                }
                data.textValues = textValues;
                // An entry whose parsed id is empty is dropped.
                if (data.id.length() <= 0) {
                    data = null;
                }
            } catch (Exception exception) {
                TaskUtils.logError(exception, null);
                data = null;
            }
            KotlinPair pair = null;
            if (data != null) {
                // Entries left at their default settings are not cached, so only channels with
                // real changes take up space.
                if (data.isDefault()) {
                    data = null;
                }
                if (data != null) {
                    pair = new KotlinPair<>(entry.getKey(), data);
                }
            }
            if (pair != null) {
                channelEntries.add(pair);
            }
        }
        // The cache is keyed by the pref key of each entry, not by data.id.
        Map channelMap = MapUtils.toMap(channelEntries);
        this.channelInfos = new ThreadSafeCache<>(channelMap);
        Map storedGroups = emptyMap;
        StoredPrefs sourcePrefs = PrefSources.sourcePrefs.get();
        if (sourcePrefs != null) {
            Map<String, String> entries = sourcePrefs.entries;
            if (entries != null) {
                storedGroups = entries;
            }
        }
        ArrayList groupEntries = new ArrayList<>();
        for (Object element : storedGroups.entrySet()) {
            Map.Entry entry = (Map.Entry) element;
            String info = (String) entry.getValue();
            ChannelMeta meta;
            try {
                meta = new ChannelMeta("");
                JsonReader reader = JsonUtils.createLenientReader(info);
                try {
                    // ActionDispatcher8 fills meta from the reader, field by field, in the same
                    // way as the channel pass.
                    JsonUtils.forEachField(reader, new ActionDispatcher8(meta, 1, reader));
                    UnitObject unit = UnitObject.instance;
                } catch (Throwable handler) {
                    kotlin.io.CloseableKt.closeFinally(reader, handler);
                    throw handler;
                }
                reader.close();
                // A category entry is dropped when its text is empty or, in the step after, when
                // isBlank() holds.
                if (meta.text.length() <= 0) {
                    meta = null;
                }
            } catch (Exception exception) {
                TaskUtils.logError(exception, null);
                meta = null;
            }
            KotlinPair pair = null;
            if (meta != null) {
                if (meta.isBlank()) {
                    meta = null;
                }
                if (meta != null) {
                    pair = new KotlinPair<>(entry.getKey(), meta);
                }
            }
            if (pair != null) {
                groupEntries.add(pair);
            }
        }
        Map groupMap = MapUtils.toMap(groupEntries);
        this.groupInfos = new ThreadSafeCache<>(groupMap);
        // The cached key sets that depend on the old caches are cleared, so the next reader builds
        // them again from the new data.
        this.pendingKeys = null;
        this.pendingLists = null;
        this.expiryTime = System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    /**
     * Gives the channel the name the user typed: its stored "name" setting, which the channel
     * list shows in place of the playlist's name (an empty name clears it). The settings are
     * saved as after any other change of a channel's settings.
     */
    public final void rename(Channel channel, String name) {
        // putValue takes the value first and the key "name" second. An empty or null name stores
        // null.
        channel.getCachedInfo().putValue(name == null || name.isEmpty() ? null : name, "name");
        this.pendingLists = null;
        this.saveTask.schedule();
    }

    public final void requestUpdate() {
        this.updateTask.schedule();
    }

    /**
     * ItemRegistry.pending can map k to another channel (channel, key, entry, then entry.channel).
     * Any step that misses leaves the target as k itself.
     */
    public final void setChannelNumber(int number, final Channel k) {
        ItemRegistry.instance.getClass();
        String key;
        ItemRegistry.Entry e;
        Channel target;
        if (ItemRegistry.pending.key.isEmpty() || (key = ItemRegistry.pending.key.get(k)) == null
                || (e = ItemRegistry.pending.value.get(key)) == null || (target = e.channel) == null) {
            target = k;
        }
        if (1 > number || number >= 10000) {
            // Numbers outside 1 to 9999, such as 10000 or -1, are stored as 0. findByNumber(0)
            // then returns null, so no other channel loses its number.
            number = 0;
        }
        // If the target already shows this number, for example 5 when 5 is asked for, nothing is
        // changed or saved.
        if (getChannelNumber$default(this, target, null, 6) == number) {
            return;
        }
        // A different channel that holds this number gives it up. Its stored number is cleared
        // only if it has one, since a channel matched by list position alone has nothing stored to
        // clear.
        Channel k2 = findByNumber(number, false, null);
        if (k2 != null && !k2.equals(target)) {
            final ChannelData cachedInfo = k2.getCachedInfo();
            if (cachedInfo.getNumber() != null) {
                cachedInfo.setNumber(null);
                final UnitObject u = UnitObject.instance;
                Analytics.instance.getClass();
                final ChannelRepository b = Analytics.repository;
                b.pendingLists = null;
                b.saveTask.schedule();
            }
        }
        // The group is looked up from k, not from target. When k has no group, only target
        // receives the number.
        List groupItems = ItemRegistry.getGroupItems(k);
        for (Object element : (Iterable) (groupItems == null ? Collections.singletonList(target) : groupItems)) {
            ChannelData cachedInfo2 = ((Channel) element).getCachedInfo();
            cachedInfo2.setNumber(Integer.valueOf(number));
            UnitObject u2 = UnitObject.instance;
            Analytics.instance.getClass();
            ChannelRepository b2 = Analytics.repository;
            b2.pendingLists = null;
            b2.saveTask.schedule();
        }
    }

    /** The keys of the favourite channels and of the watched ones. */
    public static final class Favorites {
        public final List<String> favoriteIds;
        public final List<String> historyIds;

        public Favorites(List<String> favoriteIds, List<String> historyIds) {
            this.favoriteIds = favoriteIds;
            this.historyIds = historyIds;
        }
    }

    public static final class ChannelLists {
        public final ArrayList channels;
        public final ArrayList groups;

        /**
         * Both lists are kept as passed in: a becomes channels and b becomes groups.
         */
        public ChannelLists(ArrayList a, ArrayList b) {
            this.channels = a;
            this.groups = b;
        }
    }

    /**
     * Schedules the callback at most once per delay period.
     */
    public static final class DelayedTask {
        /**
         * A schedule() call made before this time is ignored, because the callback posted earlier
         * has not yet run.
         */
        public volatile long nextRunAt;
        public final long delayMillis;
        public final Action<UnitObject> callback;
        public final Object lock;

        public DelayedTask(long delay, Action lambda) {
            this.delayMillis = delay;
            this.callback = lambda;
            this.lock = new Object();
        }

        /** schedule under the name DispatchLambda 4 calls it by. */
        public final void reset() {
            schedule();
        }

        public final void schedule() {
            long scheduledAt = this.nextRunAt;
            // For saveTask with its 500 ms delay, calls at 0, 100 and 400 ms post one run, and a
            // call at 600 ms posts another.
            if (scheduledAt > System.currentTimeMillis() + TaskUtils.retryDelay) {
                return;
            }
            this.nextRunAt = System.currentTimeMillis() + TaskUtils.retryDelay + this.delayMillis;
            TaskUtils.scheduleDelayed(this.delayMillis, new OrientationFactory(19, this));
        }
    }

    /**
     * Drops stale listeners and reports the app's RAM usage when it changes.
     */
    public static final class MemoryMonitor implements Runnable {
        /**
         * Starts at 0, so the first non-zero reading is always logged.
         */
        public static int lastRamMb;
        public static final MemoryMonitor instance = new MemoryMonitor();
        /**
         * Computed once, the first time run() crosses the logging threshold.
         */
        public static final SynchronizedLazyImpl ramLimit;

        static {
            final ValueProvider2 valueProvider = new ValueProvider2(6);
            ramLimit = new SynchronizedLazyImpl<>(valueProvider);
        }

        @Override
        public final void run() {
            CopyOnWriteArrayList<AppGlobals.ListenerRegistry.Subscription> listeners = AppGlobals.ListenerRegistry.listeners;
            ArrayList active = new ArrayList<>();
            for (Object element : listeners) {
                ((AppGlobals.ListenerRegistry.Subscription) element).getClass();
                if (0L < System.currentTimeMillis() + TaskUtils.retryDelay) {
                    active.add(element);
                }
            }
            ArrayList queues = new ArrayList<>(IterableUtils.sizeOrDefault(active, 10));
            int size = active.size();
            for (int index = 0; index < size; index++) {
                ((AppGlobals.ListenerRegistry.Subscription) active.get(index)).getClass();
                queues.add(null);
            }
            if (queues.isEmpty()) {
                queues = null;
            }
            if (queues != null) {
                int queueCount = queues.size();
                for (int index = 0; index < queueCount; index++) {
                    String it = (String) queues.get(index);
                    CopyOnWriteArrayList<AppGlobals.ListenerRegistry.Subscription> listeners2 = AppGlobals.ListenerRegistry.listeners;
                    ArrayList narrowedList = new ArrayList<>();
                    // Iterating a CopyOnWriteArrayList walks over a snapshot, so the removeAll
                    // below is allowed while these loops run.
                    for (Object element3 : listeners2) {
                        ((AppGlobals.ListenerRegistry.Subscription) element3).getClass();
                        if (Objects2.equal(null, it)) {
                            narrowedList.add(element3);
                        }
                    }
                    if (narrowedList.isEmpty()) {
                        narrowedList = null;
                    }
                    if (narrowedList != null) {
                        listeners2.removeAll((Collection) ListUtils.toList2(narrowedList));
                    }
                }
            }
            Runtime runtime = Runtime.getRuntime();
            // Total and free memory are each cut to whole millions of bytes before they are
            // subtracted, and the difference is divided by 20.0. With a total of 256 000 000 and
            // 56 500 000 free, this gives (256 − 56) / 20 = 10.0.
            double ram_usage = (runtime.totalMemory() / 1000000L - runtime.freeMemory() / 1000000L) / 20.0d;
            RoundingMode mode = RoundingMode.UP;
            // An exponent above 1023 means the value is infinite or NaN, which cannot be rounded
            // to an int.
            if (Math.getExponent(ram_usage) > 1023) {
                throw new ArithmeticException("input is infinite or NaN");
            }
            double rounded;
            // mode is fixed at UP, so only the UP branch ever runs. The other branches are there
            // for the general rounding.
            switch (mode) {
                case UNNECESSARY:
                    if (!DoubleMath.isMathematicalInteger(ram_usage)) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    rounded = ram_usage;
                    break;
                case FLOOR:
                    if (!(ram_usage >= 0.0) && !DoubleMath.isMathematicalInteger(ram_usage)) {
                        rounded = (long) ram_usage - 1L;
                        break;
                    }
                    rounded = ram_usage;
                    break;
                case CEILING:
                    if (!(ram_usage <= 0.0) && !DoubleMath.isMathematicalInteger(ram_usage)) {
                        rounded = (long) ram_usage + 1L;
                        break;
                    }
                    rounded = ram_usage;
                    break;
                case DOWN:
                    rounded = ram_usage;
                    break;
                case UP:
                    // UP rounds away from zero: 10.0 stays 10, 10.25 becomes 11 and −2.5 becomes
                    // −3.
                    if (DoubleMath.isMathematicalInteger(ram_usage)) {
                        rounded = ram_usage;
                        break;
                    }
                    rounded = (long) ram_usage + (ram_usage > 0.0 ? 1 : -1);
                    break;
                case HALF_EVEN:
                    rounded = Math.rint(ram_usage);
                    break;
                case HALF_UP:
                    rounded = Math.rint(ram_usage);
                    if (Math.abs(ram_usage - rounded) == 0.5) {
                        rounded = Math.copySign(0.5, ram_usage) + ram_usage;
                    }
                    break;
                case HALF_DOWN:
                    rounded = Math.rint(ram_usage);
                    if (Math.abs(ram_usage - rounded) == 0.5) {
                        rounded = ram_usage;
                    }
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // A rounded value outside the int range raises an error instead of being cast with
            // loss.
            if (!(rounded < 2.147483648E9 & rounded > -2.147483649E9)) {
                String modeName = String.valueOf(mode);
                int capacity = modeName.length() + 83;
                String message = new StringBuilder(capacity).append("rounded value is out of range for input ").append(ram_usage)
                        .append(" and rounding mode ").append(modeName).toString();
                throw new ArithmeticException(message);
            }
            int ram_used_mb = (int) rounded;
            // The event is logged only when the reading changes, so a steady reading logs nothing
            // minute after minute.
            if (ram_used_mb != lastRamMb) {
                lastRamMb = ram_used_mb;
                String used_ram = StringConcat.concat(ram_used_mb, "Mb");
                CopyOnWriteArrayList<AnalyticsTracker> trackers = AnalyticsTrackers.trackers;
                AnalyticsTrackers.logEvent(EventKeys.decode(4), Collections.singletonMap("used_ram", used_ram));
                SynchronizedLazyImpl lazyValue2 = ramLimit;
                // Compares the reading, scaled by 1 000 000, with 60 % of ramLimit. With 150 and a
                // limit of 200 000 000, 150 000 000 is more than 120 000 000, so the high-usage
                // event is logged.
                if (1000000 * ram_used_mb > ((Number) lazyValue2.getValue()).doubleValue() * 0.6d) {
                    // The long arithmetic keeps the product from overflowing: 150 × 100 000 000 /
                    // 200 000 000 gives 75, sent as 75 with "%" joined on.
                    int total_pct = (int) (ram_used_mb * 100000000L / ((Number) lazyValue2.getValue()).intValue());
                    String high_ram_usage = StringConcat.concat(total_pct, "%");
                    AnalyticsTrackers.logEvent(EventKeys.decode(4), Collections.singletonMap("high_ram_usage", high_ram_usage));
                }
            }
        }
    }
}
