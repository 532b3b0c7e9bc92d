/*
 * Keeps program entries keyed by separator and start time in a thread-safe cache, and republishes
 * them as lists. Primary entries go to LogHub.PRIMARY_PROGRAMS, and entries picked by
 * FilterFunction go to LogHub.SECONDARY_PROGRAMS. registerEntry adds or replaces an entry and
 * refreshes its hub. pollMatchingEntry hands out one entry passing DispatchFunction5(3) with its
 * channel; when none passes, it prunes entries whose program has ended. Reads use the cache's
 * snapshot when one exists and otherwise lock the cache to read its mutable map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SessionTracker extends AsyncLoader {
    public final ThreadSafeCache<String, Entry> entries = new ThreadSafeCache<>(3);

    @Override
    public final void onStart() {
        long delayMillis = (long) ResourceUtils.multiply(20, 1000.0);
        // On start, a TaskRunnable of kind 7 is scheduled after the delay computed by
        // ResourceUtils.multiply(20, 1000.0).
        schedule(new TaskRunnable(7, this), delayMillis, -1L);
    }

    @Override
    public final void onStop() {
    }

    public static final class Entry {
        public final ProgramEntry key;
        public final boolean primary;

        public Entry(ProgramEntry key, boolean primary) {
            this.key = key;
            this.primary = primary;
        }

        /**
         * Entries for the same separator and start time share a key, so registering one again
         * replaces the earlier entry; separator 5 and start 1000 give "5/1000".
         */
        public final String getKey() {
            return key.separator + "/" + key.startTime;
        }
    }

    /**
     * Stores the entry, then posts a fresh packet only to the hub that matches its primary flag,
     * so the other hub's list is not refreshed by this call.
     */
    public final void registerEntry(ListItem source, boolean primary) {
        Entry entry = new Entry(source.program, primary);
        entries.put(entry.getKey(), entry);
        if (primary) {
            LogHub primaryHub = LogHub.PRIMARY_PROGRAMS;
            // The packet carries each matching entry's ProgramEntry, not its key string.
            Iterable<Entry> primaryEntries = (Iterable<Entry>)entries.filterValues(new PrimaryEntryFilter());
            ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(primaryEntries, 10));
            Iterator<Entry> it = primaryEntries.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().key);
            }
            EpgsPacket packet = new EpgsPacket(arrayList);
            LogEvent event = new LogEvent(null, null, packet, 7);
            primaryHub.post(event);
            return;
        }
        LogHub secondaryHub = LogHub.SECONDARY_PROGRAMS;
        Iterable<Entry> secondaryEntries = (Iterable<Entry>)entries.filterValues(new FilterFunction(20));
        ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(secondaryEntries, 10));
        Iterator<Entry> it2 = secondaryEntries.iterator();
        while (it2.hasNext()) {
            arrayList2.add(it2.next().key);
        }
        EpgsPacket packet2 = new EpgsPacket(arrayList2);
        LogEvent event2 = new LogEvent(null, null, packet2, 7);
        secondaryHub.post(event2);
    }

    /**
     * Matches on the same two fields that form the key. An empty cache answers false without
     * taking the lock.
     */
    public final boolean hasMatchingEntry(ProgramEntry program) {
        if (entries.size != 0) {
            ThreadSafeCache<String, Entry> map = entries;
            if (map.size != 0) {
                Map<String, ? extends Entry> map2 = map.snapshot;
                // A published snapshot is read without the lock. Only when there is none does the
                // method lock the cache and fall back to mutableMap, which is read only under that
                // lock here.
                if (map2 != null) {
                    Iterable map3 = (Iterable) map2.values();
                    if(!(map3 instanceof Collection) || !((Collection)map3).isEmpty()) {
                        for(Object value : map3) {
                            Entry entry = (Entry) value;
                            if(Objects2.areEqual(entry.key.separator, program.separator) && entry.key.startTime == program.startTime) {
                                return true;
                            }
                        }
                    }

                    return false;
                }

                synchronized(map) {
                    Map<String, ? extends Entry> map4 = map.snapshot;
                    Iterable map5 = (Iterable) (map4 == null ? map.mutableMap : map4).values();
                    if(!(map5 instanceof Collection) || !((Collection)map5).isEmpty()) {
                        for(Object value : map5) {
                            Entry entry = (Entry) value;
                            if(Objects2.areEqual(entry.key.separator, program.separator) && entry.key.startTime == program.startTime) {
                                return true;
                            }
                        }
                    }

                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first entry passing DispatchFunction5(3) paired with its channel, or null. The
     * search follows the same snapshot-or-lock rule as hasMatchingEntry and stops at the first
     * hit.
     */
    public final KotlinPair<Entry, Channel> pollMatchingEntry() {
        if(this.entries.size == 0) {
            return null;
        }

        ThreadSafeCache<String, Entry> cache = this.entries;
        DispatchFunction5 predicate = new DispatchFunction5(3);
        Object match = null;
        Object found = null;
        if(cache.size != 0) {
            Map<String, ? extends Entry> valueMap = cache.snapshot;
            if(valueMap != null) {
                Iterator iterator = ((Iterable)valueMap.values()).iterator();
                do {
                    if(!iterator.hasNext()) {
                        break;
                    }

                    Object candidate = iterator.next();
                    if(!((boolean)((Boolean)predicate.invoke(candidate)))) {
                        continue;
                    }

                    match = candidate;
                    break;
                }
                while(true);

                found = match;
            }
            else {
                synchronized(cache) {
                    valueMap = cache.snapshot;
                    if(valueMap == null) {
                        valueMap = cache.mutableMap;
                    }

                    Iterator iterator = ((Iterable)valueMap.values()).iterator();
                    do {
                        if(!iterator.hasNext()) {
                            break;
                        }

                        Object candidate = iterator.next();
                        if(!((boolean)((Boolean)predicate.invoke(candidate)))) {
                            continue;
                        }

                        match = candidate;
                        break;
                    }
                    while(true);

                    found = match;
                }
            }
        }

        Entry entry = (Entry)found;
        // With no match, entries for which SwitchFunction5(22) holds are removed: those whose
        // program ended before now plus TaskUtils.retryDelay. If there are none, nothing is
        // posted. Otherwise both hub lists are republished from what remains, and null is still
        // returned.
        if(entry == null) {
            Iterable filtered = (Iterable) this.entries.filterValues(new SwitchFunction5(22));
            Collection collected = new ArrayList(IterableUtils.sizeOrDefault(filtered, 10));
            Iterator iterator = filtered.iterator();
            while(iterator.hasNext()) {
                ((List)collected).add(((Entry)iterator.next()).getKey());
            }

            if(((List)collected).isEmpty()) {
                return null;
            }

            this.entries.removeAll(((ArrayList)collected));
            filtered = (Iterable) this.entries.filterValues(new PrimaryEntryFilter());
            collected = new ArrayList(IterableUtils.sizeOrDefault(filtered, 10));
            iterator = filtered.iterator();
            while(iterator.hasNext()) {
                ((List)collected).add(((Entry)iterator.next()).key);
            }

            LogHub.PRIMARY_PROGRAMS.post(new LogEvent(null, null, new EpgsPacket(((List)collected)), 7));
            filtered = (Iterable) this.entries.filterValues(new FilterFunction(0));
            collected = new ArrayList(IterableUtils.sizeOrDefault(filtered, 10));
            iterator = filtered.iterator();
            while(iterator.hasNext()) {
                ((List)collected).add(((Entry)iterator.next()).key);
            }

            LogHub.SECONDARY_PROGRAMS.post(new LogEvent(null, null, new EpgsPacket(((List)collected)), 7));
            return null;
        }

        // Stores null under the chosen entry's key, then republishes the list for its kind.
        this.entries.put(entry.getKey(), null);
        if(entry.primary) {
            Iterable primaryEntries = (Iterable) this.entries.filterValues(new PrimaryEntryFilter());
            Collection primaryPrograms = new ArrayList(IterableUtils.sizeOrDefault(primaryEntries, 10));
            Iterator iterator = primaryEntries.iterator();
            while(iterator.hasNext()) {
                ((List)primaryPrograms).add(((Entry)iterator.next()).key);
            }

            LogHub.PRIMARY_PROGRAMS.post(new LogEvent(null, null, new EpgsPacket(((List)primaryPrograms)), 7));
        }
        else {
            Iterable secondaryEntries = (Iterable) this.entries.filterValues(new FilterFunction(23));
            Collection secondaryPrograms = new ArrayList(IterableUtils.sizeOrDefault(secondaryEntries, 10));
            Iterator iterator = secondaryEntries.iterator();
            while(iterator.hasNext()) {
                ((List)secondaryPrograms).add(((Entry)iterator.next()).key);
            }

            LogHub.SECONDARY_PROGRAMS.post(new LogEvent(null, null, new EpgsPacket(((List)secondaryPrograms)), 7));
        }

        // The null is stored even when no channel matches the entry's separator; in that case the
        // result is null.
        Channel channel = ChannelListManager.findChannel(Analytics.channelManager, entry.key.separator);
        return channel == null ? null : new KotlinPair<>(entry, channel);
    }

    public static List getCurrentList() {
        // Reads the latest packet on RECENT_PROGRAMS, a hub this class never posts to.
        // EmptyItems.INSTANCE is returned when nothing was posted or the packet is null.
        LogEvent event = LogHub.RECENT_PROGRAMS.latest();
        if(event != null) {
            EpgsPacket packet = (EpgsPacket) event.payload;
            if(packet != null) {
                return packet.items;
            }
        }

        return EmptyItems.INSTANCE;
    }
}
