/*
 * Keeps an on-disk index of JPEG files keyed by a 64-bit id, mapping each id in memory to its
 * file's last-modified time. toFileName builds each file name and loadEntries parses it back.
 * loadEntries must run before entries is read: it scans the directory without holding the lock,
 * then publishes the map under the lock unless another thread has already published one.
 * selectOldest returns the ids that exceed a size limit, ordered by timestamp and then id. The
 * constructor fixes the limit at 300 and the policy at OLDEST.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JpegFileCache {

    public final File directory;

    public final int maxEntries;

    public final Action<Long> evictionPolicy;

    public final Object lock;

    /**
     * Maps id to last-modified millis. It stays null until loadEntries publishes a map, and the
     * shown code reads and writes it only under lock.
     */
    public HashMap<Long, Long> entries;

    public JpegFileCache(File file) {
        EvictionPolicies evictionPolicies = EvictionPolicies.OLDEST;
        this.directory = file;
        this.maxEntries = 300;
        this.evictionPolicy = evictionPolicies;
        this.lock = new Object();
    }

    /**
     * Uses the same naming rule that loadEntries parses, so an id round-trips; for example, id 255
     * maps to 00000000000000ff.jpg.
     */
    public final File fileFor(long j) {
        return new File(this.directory, CacheUtils.toFileName(j));
    }

    // Indexes the directory once; files not named as 16 hex digits plus ".jpg" are deleted.
    public final void loadEntries() {
        boolean loaded;
        synchronized (this.lock) {
            // Only this check holds the lock; the scan runs unlocked, so two threads may both
            // scan, and the later map is dropped at publish.
            loaded = this.entries != null;
        }
        if (loaded) {
            return;
        }
        HashMap<Long, Long> hashMap = new HashMap<>();
        // listFiles gives null for a missing or unreadable directory, which leaves the published
        // map empty.
        File[] listFiles = this.directory.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                String name = file.getName();
                int length = name.length();
                Long l = null;
                // The length 20 is 16 hex digits plus ".jpg". The suffix match is case-sensitive.
                if (length == 20 && kotlin.text.StringsKt.endsWith(name, ".jpg", false)) {
                    long j = 0;
                    int i = 0;
                    while (true) {
                        if (i >= 16) {
                            l = Long.valueOf(j);
                            break;
                        }
                        int indexOf = StringUtils.indexOf("0123456789abcdef", name.charAt(i), 0, 6);
                        if (indexOf < 0) {
                            break;
                        }
                        // Shifts in one digit per character, most significant first; 16 digits
                        // fill all 64 bits, so "00000000000000ff" gives 255.
                        j = (j << 4) | indexOf;
                        i++;
                    }
                }
                if (l == null) {
                    file.delete();
                } else {
                    hashMap.put(l, Long.valueOf(file.lastModified()));
                }
            }
        }
        synchronized (this.lock) {
            // A map published by a concurrent loader wins, and this thread's scan is discarded.
            if (this.entries == null) {
                this.entries = hashMap;
            }
            UnitObject unitObject = UnitObject.instance;
        }
    }

    public static final class CacheUtils {
        // Ids of the map.size() - i entries that sort first by (value, key); empty when within the limit.
        public static List selectOldest(HashMap hashMap, int i) {
            // With 305 entries and a limit of 300, size is 5, so the five earliest entries are
            // returned.
            int size = hashMap.size() - i;
            if (size <= 0) {
                return EmptyList.instance;
            }
            Set entries = hashMap.entrySet();
            ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(entries, 10));
            Iterator it = entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    Iterable sorted = (Iterable) ListUtils.sortedWith(arrayList, BitOps.compareBy(new PrimarySortKey(1), new SecondarySortKey()));
                    Iterable subList = (Iterable) ListUtils.take(sorted, size);
                    ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(subList, 10));
                    for (KotlinPair pair2 : (Iterable<KotlinPair>) subList) {
                        arrayList2.add(Long.valueOf(((Number) pair2.second).longValue()));
                    }
                    return arrayList2;
                }
                Map.Entry entry = (Map.Entry) it.next();
                // Puts the timestamp first and the id second, so the id is read back from second
                // after sorting.
                arrayList.add(new KotlinPair(entry.getValue(), entry.getKey()));
            }
        }

        // 16 lowercase hex digits of the id, followed by ".jpg"
        public static String toFileName(long j) {
            // i=0 shifts by 60 and i=15 by 0. The >>> shift keeps negative ids from filling with
            // sign bits, so -1 gives sixteen f characters.
            char[] cArr = new char[16];
            for (int i = 0; i < 16; i++) {
                cArr[i] = "0123456789abcdef".charAt((int) ((j >>> (60 - (i * 4))) & 15));
            }
            return new String(cArr).concat(".jpg");
        }
    }
}
