/*
 * Holds bitmaps under weak references per key, so an entry outlives its bitmap only until the next
 * trim. Each key's list stays in descending generation order: put inserts or replaces in place,
 * and get returns the first live entry, which is the highest generation. get and put share
 * putCount, and every eleventh call runs trimCache, which drops cleared entries and empty keys.
 * The synchronized methods call trimCache while holding the lock.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RealWeakMemoryCache implements SecondaryBitmapCache
{
    public final LinkedHashMap<CacheModel.Key, ArrayList<CacheEntry>> entries;
    /**
     * Counts get and put calls since the last trim; trimCache resets it to 0.
     */
    public int putCount;
    
    public RealWeakMemoryCache() {
        this.entries = new LinkedHashMap<CacheModel.Key, ArrayList<CacheEntry>>();
    }
    
    public final synchronized CacheModel.Value get(final CacheModel.Key key) {
        final ArrayList<CacheEntry> list = this.entries.get(key);
        CacheModel.Value withExtras = null;
        if (list == null) {
            return null;
        }
        // Cleared references are skipped, so the first live entry wins.
        for (int size = list.size(), i = 0; i < size; ++i) {
            final CacheEntry entry = list.get(i);
            final Bitmap bitmap = entry.bitmapRef.get();
            if (bitmap != null) {
                withExtras = new CacheModel.Value(bitmap, entry.extras);
            }
            else {
                withExtras = null;
            }
            if (withExtras != null) {
                break;
            }
        }
        // The check uses the value before incrementing: calls at counts 0 to 9 pass, and the call
        // at 10 trims and resets the count.
        if (this.putCount++ >= 10) {
            this.trimCache();
        }
        return withExtras;
    }
    
    public final synchronized void onTrimMemory(final int n) {
        // Android trim levels of 10 and above trim, except 20 (TRIM_MEMORY_UI_HIDDEN).
        if (n >= 10 && n != 20) {
            this.trimCache();
        }
    }
    
    public final synchronized void clear() {
        // Clearing also restarts the count toward the next trim.
        this.putCount = 0;
        this.entries.clear();
    }
    
    @Override
    public final synchronized void put(final CacheModel.Key key, final Bitmap referent, final Map<String, ? extends Object> extras, final int n) {
        final LinkedHashMap<CacheModel.Key, ArrayList<CacheEntry>> entries = this.entries;
        Object value;
        if ((value = entries.get(key)) == null) {
            value = new ArrayList();
            entries.put(key, (ArrayList<CacheEntry>)value);
        }
        final ArrayList list = (ArrayList)value;
        // The identity hash is a cheap first check before dereferencing the weak reference.
        final int identityHashCode = System.identityHashCode(referent);
        final CacheEntry cacheEntry = new CacheEntry(identityHashCode, new WeakReference<Bitmap>(referent), extras, n);
        // Entries stay ordered by descending generation.
        for (int size = list.size(), i = 0; i < size; ++i) {
            final CacheEntry cacheEntry2 = (CacheEntry)list.get(i);
            // The first entry with generation at or below n is the slot. For generations [5, 3, 1]
            // and n = 3, index 1 is chosen.
            if (n < cacheEntry2.generation) {
                continue;
            }
            // The same bitmap object replaces its entry rather than adding a duplicate; a
            // different bitmap is inserted ahead, giving [5, 3new, 3, 1].
            if (cacheEntry2.identityHash == identityHashCode && cacheEntry2.bitmapRef.get() == referent) {
                list.set(i, cacheEntry);
            }
            else {
                list.add(i, cacheEntry);
            }
            int putCount;
            // The loop runs once and applies the same count-then-trim rule as get.
            while (true) {
                putCount = this.putCount;
                this.putCount = putCount + 1;
                if (putCount < 10) {
                    return;
                }
                break;
            }
            this.trimCache();
            return;
        }
        // When no entry has generation at or below n, the new entry goes last, as the lowest
        // generation.
        list.add(cacheEntry);
        int putCount2 = this.putCount;
        this.putCount = putCount2 + 1;
        if (putCount2 >= 10) {
            this.trimCache();
        }
    }
    
    public final void trimCache() {
        this.putCount = 0;
        final Iterator<ArrayList<CacheEntry>> iterator = this.entries.values().iterator();
        while (iterator.hasNext()) {
            final ArrayList<CacheEntry> list = iterator.next();
            // A list of zero or one entry is removed whole when it is empty or its bitmap has been
            // cleared.
            if (list.size() <= 1) {
                final CacheEntry cacheEntry = ListUtils.firstOrNull(list);
                Bitmap value;
                if (cacheEntry != null) {
                    value = cacheEntry.bitmapRef.get();
                }
                else {
                    value = null;
                }
                if (value == null) {
                    iterator.remove();
                }
            }
            else {
                final int size = list.size();
                int n = 0;
                for (int i = 0; i < size; ++i) {
                    // Subtracting n offsets earlier removals. For [live, dead, dead, live], i=1
                    // removes index 1, i=2 removes index 1 again, and i=3 checks the live entry at
                    // index 1.
                    if (list.get(i - n).bitmapRef.get() == null) {
                        list.remove(i - n);
                        n++;
                    }
                }
                // A key is dropped once none of its entries survive.
                if (list.isEmpty()) {
                    iterator.remove();
                }
            }
        }
    }
    
    public static final class CacheEntry
    {
        public final int identityHash;
        public final WeakReference<Bitmap> bitmapRef;
        public final Map<String, Object> extras;
        /**
         * The ordering key for a key's list; higher generations sit earlier.
         */
        public final int generation;
        
        public CacheEntry(final int identityHash, final WeakReference<Bitmap> bitmapRef, final Map<String, ? extends Object> extras, final int generation) {
            this.identityHash = identityHash;
            this.bitmapRef = bitmapRef;
            this.extras = (Map<String, Object>)extras;
            this.generation = generation;
        }
    }
}
