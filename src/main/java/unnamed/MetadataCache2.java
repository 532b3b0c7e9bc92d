/*
 * Keeps a size-bounded, in-memory map of watch marks keyed by string and merges them into
 * ShowProgress values. A lookup tries the item key, then series keys "s:"+series with and without
 * "|"+season, then "f:"+each extra key, keeping the entry with the largest updatedAt. resolve then
 * decides whether that entry or the caller's progress wins. put inserts, clears pristine, trims
 * past capacity and bumps version; serialize writes every entry. Methods touching entries lock the
 * instance, and pristine and version are volatile so readers see them without the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MetadataCache2 {
    public final int capacity;
    public final HashMap<String, CacheEntry> entries;
    public volatile boolean pristine;
    public volatile int version;

    /**
     * The argument is ignored; the capacity is always 400.
     */
    public MetadataCache2(Object obj) {
        this(400);
    }

    public static ShowProgress resolveWithDefaults(MetadataCache2 metadataCache2, ShowProgress showProgress, String str, String str2, int i, int i2, int mask) {
        // Mask bits 4, 8 and 16 swap in defaults: a null series key, season 0 and episode 0.
        // resolve also gets an empty list of extra keys.
        if ((mask & 4) != 0) {
            str2 = null;
        }
        return metadataCache2.resolve(showProgress, str, str2, (mask & 8) != 0 ? 0 : i, (mask & 16) != 0 ? 0 : i2, EmptyList.INSTANCE);
    }

    public static final void keepNewer(Holder<CacheEntry> holder, CacheEntry entry) {
        if (entry != null) {
            CacheEntry current = holder.value;
            // Ties keep the current entry, so on equal timestamps the earlier lookup in findBest
            // wins.
            if (current == null || entry.updatedAt > current.updatedAt) {
                holder.value = entry;
            }
        }
    }

    public static final void addIfPresent(ArrayList<ShowProgress> arrayList, String str, CacheEntry entry, int i) {
        if (entry != null) {
            // Only watched entries add an item. It carries the entry key and updatedAt with zero
            // progress, the given series string and season, and Integer.MAX_VALUE as the episode.
            if (entry.watched) {
                arrayList.add(new ShowProgress(entry.key, 0, 0, 0, true, 0, str, i, Integer.MAX_VALUE, entry.updatedAt, true));
            }
        }
    }

    public MetadataCache2(int i) {
        this.capacity = i;
        this.entries = new HashMap<>();
        this.pristine = true;
    }

    public final ShowProgress resolve(ShowProgress showProgress, String str, String str2, int i, int i2, List<String> list) {
        CacheEntry best = findBest(i, str, str2, list);
        if (best == null) {
            return showProgress;
        }
        // The caller's progress wins only when it is strictly newer than the cached mark.
        if (showProgress != null && showProgress.updatedAt > best.updatedAt) {
            return showProgress;
        }
        // With no caller progress, an unwatched mark yields null rather than an empty progress.
        if (showProgress == null && !best.watched) {
            return null;
        }
        // Keeps the caller's position, duration, timestamp, series, season and episode where
        // present, falling back to str2, i and i2. Watched state and the second timestamp come
        // from the cache entry. str is reassigned inside the series expression, but the first
        // argument was already evaluated left to right, so the key stays the original str.
        return new ShowProgress(str, 0, showProgress != null ? showProgress.position : 0, showProgress != null ? showProgress.duration : 0, best.watched, showProgress != null ? showProgress.updatedAt : 0, (showProgress == null || (str = showProgress.seriesKey) == null) ? str2 : str, showProgress != null ? showProgress.season : i, showProgress != null ? showProgress.episode : i2, best.updatedAt, true);
    }

    public final CacheEntry findBest(int i, String str, String str2, List list) {
        synchronized (this) {
            if (this.entries.isEmpty()) {
                return null;
            }
            Holder<CacheEntry> holder = new Holder<>();
            holder.value = this.entries.get(str);
            if (str2 != null) {
                // The season-specific key is tried only for a positive season.
                if (i > 0) {
                    keepNewer(holder, this.entries.get("s:" + str2 + "|" + i));
                }
                keepNewer(holder, this.entries.get("s:" + str2));
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                keepNewer(holder, this.entries.get("f:" + ((String) it.next())));
            }
            return holder.value;
        }
    }

    public final synchronized byte[] serialize() {
        try {
            ByteArrayPacker packer = StreamFactory.newPacker();
            byte[] bytes;
            try {
                ProtoWriter writer = new ProtoWriter(packer);
                // Layout: the marker byte 2, the entry count, then six fields per entry in this
                // order, which any reader must follow. Entry order is whatever the HashMap
                // iteration gives.
                writer.writeByte((byte) 2);
                writer.writeInt(this.entries.size());
                Iterator it = this.entries.values().iterator();
                while (it.hasNext()) {
                    CacheEntry entry = (CacheEntry) it.next();
                    writer.writeString(entry.key);
                    writer.writeBoolean(entry.watched);
                    writer.writeInt(entry.updatedAt);
                    writer.writeString(entry.seriesKey);
                    writer.writeInt(entry.seasonNumber);
                    writer.writeInt(entry.episodeNumber);
                }
                UnitObject unitObject = UnitObject.instance;
                bytes = packer.toByteArray2();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(packer, th);
                }
            }
            packer.close();
            return bytes;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged without declaring them on the method.
            throw sneakyThrow(thrown);
        }
    }

    public final synchronized void put(int i, int i2, int i3, String str, String str2, boolean z) {
        // A repeated key replaces its older entry.
        this.entries.put(str, new CacheEntry(i, i2, i3, str, str2, z));
        this.pristine = false;
        if (this.entries.size() > this.capacity) {
            // Trim to 90% of capacity, evicting in comparator order.
            int i4 = this.capacity;
            int i5 = i4 - (i4 / 10);
            Collection collection = this.entries.values();
            List sorted = ListUtils.sortedWith(collection, new IndexedComparator(4));
            // Example: capacity 400 gives a target of 360. With 401 entries, the first 41 in
            // sorted order are removed.
            int size = this.entries.size() - i5;
            for (int i6 = 0; i6 < size; i6++) {
                this.entries.remove(((CacheEntry) sorted.get(i6)).key);
            }
        }
        // Bumped on every put, with or without trimming.
        this.version++;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * One remembered watch mark: the item key, whether it is watched, when that was set (the int
     * that serialize writes), and the series with season and episode it belongs to. The
     * constructor takes put's arguments in put's order.
     */
    public static final class CacheEntry {
        public final int updatedAt;
        public final int seasonNumber;
        public final int episodeNumber;
        public final String key;
        public final String seriesKey;
        public final boolean watched;

        public CacheEntry(int updatedAt, int seasonNumber, int episodeNumber, String key, String seriesKey, boolean watched) {
            this.updatedAt = updatedAt;
            this.seasonNumber = seasonNumber;
            this.episodeNumber = episodeNumber;
            this.key = key;
            this.seriesKey = seriesKey;
            this.watched = watched;
        }
    }
}
