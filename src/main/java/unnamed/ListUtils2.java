/*
 * Filters, sorts and deduplicates item ids drawn from an ItemSet. filterByQuery keeps the ids
 * whose tags match a query and then orders them by a sort key. selectTop keeps the ids with a
 * positive rating or added time, sorts them, drops duplicates of the same title and year, and caps
 * the result at 300. Both work on positions into the id array rather than on ids, and map back to
 * ids only at the end. sortIndices is the stable sort both rely on, CollationComparator supplies
 * title order from ranks cached on each packed table, and LongIndexMap is the hash table behind
 * removeDuplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class ListUtils2 {
    public static int[] filterByQuery(ListSnapshot selection, String sortKey, String query) {
        int count;
        int[] ids = selection.selection;
        ItemSet searchIndex = selection.items;
        // Holds indexes into ids, not ids. Only the first count entries are meaningful.
        int[] positions = new int[ids.length];
        // A null query keeps every position, 0 to n-1.
        if (query == null) {
            count = ids.length;
            for (int i = 0; i < count; i++) {
                positions[i] = i;
            }
        } else {
            List<ItemEntry> list = searchIndex.entries;
            int size = list.size();
            long[] tagMasks = new long[size];
            for (int i = 0; i < size; i++) {
                // Bit j of an entry's mask is set when its trimmed tag j equals the query exactly,
                // with case counting. For example, tags ["A ", "B"] and query "A" give mask 1.
                String[] tags = list.get(i).packed.tokens;
                int tagCount = tags.length;
                long mask = 0;
                for (int j = 0; j < tagCount; j++) {
                    if (kotlin.text.StringsKt.equals(StringUtils.trim(tags[j]).toString(), query, false)) {
                        mask |= 1L << j;
                    }
                }
                tagMasks[i] = mask;
            }
            MatchPredicate matchPredicate = new MatchPredicate(searchIndex, query, tagMasks, 5);
            int idCount = ids.length;
            count = 0;
            for (int i = 0; i < idCount; i++) {
                // Matching positions are packed to the front, and count ends as the number kept.
                if (matchPredicate.invoke(ids[i]).booleanValue()) {
                    positions[count] = i;
                    count++;
                }
            }
        }
        int[] sortIds = selection.selection;
        CollationComparator collationComparator = new CollationComparator(searchIndex);
        // Only the first count positions are sorted. The comparator is built over the same id
        // array these positions index into.
        sortIndices(positions, count, new SelectionComparator(sortIds, sortKey, collationComparator, searchIndex, selection));
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            // Maps each sorted position back to the id it stands for.
            result[i] = ids[positions[i]];
        }
        return result;
    }

    // Keeps one entry per title hash and release year (0, an unknown year, matches any), compacting
    // ids (and scores) in place.
    public static int removeDuplicates(ItemSet searchIndex, int[] ids, int count, int[] scores) {
        // Fewer than two ids cannot hold a duplicate, so count is returned unchanged.
        if (count < 2) {
            return count;
        }
        LongIndexMap longIndexMap = new LongIndexMap();
        int capacity;
        // The smallest power of two that is at least 16 and at least twice count. For example,
        // count 20 gives 16, then 32, then 64. The size must be a power of two because probe masks
        // with length minus 1.
        for (capacity = 16; capacity < count * 2; capacity <<= 1) {
        }
        longIndexMap.keys = new long[capacity];
        longIndexMap.values = new int[capacity];
        longIndexMap.occupied = new boolean[capacity];
        int kept = 0;
        for (int i = 0; i < count; i++) {
            int id = ids[i];
            int group = searchIndex.entryIndex(id);
            long titleHash;
            if (group >= 0) {
                PackedTable packedTable = searchIndex.entries.get(group).packed;
                int local = id - searchIndex.offsets[group];
                titleHash = TitleUtils.titleHash(packedTable.names[local]);
                // For shows with episode details, season, episode, total and episode title are
                // folded in so distinct episodes keep distinct keys. Non-shows are XORed with a
                // constant, which separates a film from a plain show of the same title.
                if (packedTable.kinds[local] == ContentGroup.Show.ordinal()) {
                    if (!packedTable.isPlain(local)) {
                        titleHash = mix(packedTable.seasonNumbers[local], packedTable.episodeNumbers[local], packedTable.episodeTotals[local], titleHash, packedTable.episodeTitles[local]);
                    }
                } else {
                    titleHash ^= 0x2545f4914f6cdd1dL;
                }
            } else {
                // Ids outside every packed group index looseItems, counted from looseStart.
                VodItem programRecord = searchIndex.looseItems.get(id - searchIndex.looseStart);
                ProgramEntry programEntry = programRecord.info;
                titleHash = TitleUtils.titleHash(programEntry.title);
                if (programRecord.kind == ContentGroup.Show) {
                    if (!programEntry.isEmpty()) {
                        titleHash = mix(programEntry.seasonNumber, programEntry.episodeNumber, programEntry.episodeTotal, titleHash, programEntry.episodeTitle);
                    }
                } else {
                    titleHash ^= 0x2545f4914f6cdd1dL;
                }
            }
            // Despite its name, localIndex holds the release year from yearOf, and 0 means
            // unknown.
            int localIndex = yearOf(searchIndex, id);
            if ((longIndexMap.size + 1) * 2 > longIndexMap.keys.length) {
                long[] oldKeys = longIndexMap.keys;
                int[] oldValues = longIndexMap.values;
                boolean[] oldOccupied = longIndexMap.occupied;
                int length = oldKeys.length * 2;
                longIndexMap.keys = new long[length];
                longIndexMap.values = new int[length];
                longIndexMap.occupied = new boolean[length];
                int oldLength = oldKeys.length;
                for (int j = 0; j < oldLength; j++) {
                    if (oldOccupied[j]) {
                        long key = oldKeys[j];
                        int slot = longIndexMap.probe(key);
                        longIndexMap.occupied[slot] = true;
                        longIndexMap.keys[slot] = key;
                        longIndexMap.values[slot] = oldValues[j];
                    }
                }
            }
            // A slot value is either one year for that hash, or Integer.MIN_VALUE meaning that the
            // years for this hash live in collisions.
            int slot = longIndexMap.probe(titleHash);
            if (!longIndexMap.occupied[slot]) {
                longIndexMap.occupied[slot] = true;
                longIndexMap.keys[slot] = titleHash;
                longIndexMap.values[slot] = localIndex;
                longIndexMap.size++;
            } else {
                int existing = longIndexMap.values[slot];
                // Trace for one hash: 2001 is kept; a second 2001 is dropped; a 0 is dropped; 2005
                // is kept and moves both years to collisions; 2010 is kept and appended; a later 0
                // is dropped.
                if (existing == Integer.MIN_VALUE) {
                    ArrayList<Integer> arrayList = (ArrayList) longIndexMap.collisions.get(Long.valueOf(titleHash));
                    if (localIndex == 0 || arrayList.contains(Integer.valueOf(localIndex)) || arrayList.contains(0)) {
                        continue;
                    }
                    arrayList.add(Integer.valueOf(localIndex));
                } else {
                    // The same year, or a 0 on either side, counts as a duplicate. Once the stored
                    // year is 0, every later id with this hash is dropped.
                    if (existing == localIndex || existing == 0 || localIndex == 0) {
                        continue;
                    }
                    if (longIndexMap.collisions == null) {
                        longIndexMap.collisions = new HashMap<>();
                    }
                    longIndexMap.collisions.put(Long.valueOf(titleHash), new ArrayList<>(CollectionsHelper.listOf(Integer.valueOf(existing), Integer.valueOf(localIndex))));
                    longIndexMap.values[slot] = Integer.MIN_VALUE;
                }
            }
            // The write index kept never passes the read index i, so compacting in place never
            // overwrites an unread id. Scores move in the same step, so they stay aligned with
            // their ids.
            ids[kept] = id;
            if (scores != null) {
                scores[kept] = scores[i];
            }
            kept++;
        }
        return kept;
    }

    /**
     * Stable sort of the first count entries. Runs of 12 are first sorted by insertion, then
     * merged bottom-up with the run width doubling on each pass. An element moves ahead only on a
     * strictly smaller compare, so equal elements keep their order.
     */
    public static void sortIndices(int[] ids, int count, IntComparator comparator) {
        if (count < 2) {
            return;
        }
        int[] buffer = new int[count];
        int[] arr = ids;
        int[] temp = buffer;
        for (int i = 0; i < count; i = Math.min(i + 12, count)) {
            int end = Math.min(i + 12, count);
            for (int outer = i + 1; outer < end; outer++) {
                int current = arr[outer];
                int inner = outer - 1;
                // Shifting stops at a compare of 0 or less, which keeps equal elements in input
                // order.
                while (inner >= i && comparator.compare(arr[inner], current) > 0) {
                    arr[inner + 1] = arr[inner];
                    inner--;
                }
                arr[inner + 1] = current;
            }
        }
        for (int width = 12; width < count; width *= 2) {
            // When left plus width reaches count, mid and right both equal count, so the merge is
            // skipped and the tail loop copies the run. This leaves temp complete before the swap.
            for (int left = 0; left < count; left = Math.min(left + width * 2, count)) {
                int mid = Math.min(left + width, count);
                int right = Math.min(left + width * 2, count);
                int l = left, r2 = mid, t = left;
                while (l < mid && r2 < right) {
                    // Taking from the right run only when it is strictly smaller keeps the merge
                    // stable.
                    if (comparator.compare(arr[r2], arr[l]) < 0) {
                        temp[t++] = arr[r2++];
                    } else {
                        temp[t++] = arr[l++];
                    }
                }
                while (l < mid) temp[t++] = arr[l++];
                while (r2 < right) temp[t++] = arr[r2++];
            }
            // Each pass swaps the roles of the two arrays, so the sorted data ends up in either
            // ids or buffer.
            int[] swap = arr;
            arr = temp;
            temp = swap;
        }
        // Trace for count 30: two passes, at widths 12 and 24, end with the data back in ids, so
        // no copy is made. An odd number of passes leaves it in buffer, and it is copied back
        // here.
        if (arr != ids) {
            System.arraycopy(arr, 0, ids, 0, count);
        }
    }

    public static Selection selectTop(Selection selection, boolean byUploads) {
        ItemSet searchIndex = selection.index;
        int[] ids = selection.ids;
        int[] positions = new int[ids.length];
        int count = 0;
        for (int i = 0; i < ids.length; i++) {
            // A score of 0, which also stands for missing data, or a negative score keeps the id
            // out.
            if ((byUploads ? uploadScore(searchIndex, ids[i]) : rateScore(searchIndex, ids[i])) > 0.0f) {
                positions[count] = i;
                count++;
            }
        }
        String sortKey = byUploads ? "upl" : "rate";
        CollationComparator collationComparator = new CollationComparator(searchIndex);
        sortIndices(positions, count, new SelectionComparator(ids, sortKey, collationComparator, searchIndex, selection));
        int[] topIds = new int[count];
        for (int i = 0; i < count; i++) {
            topIds[i] = ids[positions[i]];
        }
        int[] topScores = new int[count];
        for (int i = 0; i < count; i++) {
            // Scores are read at the same positions as the ids, so the two arrays stay aligned.
            topScores[i] = selection.scores[positions[i]];
        }
        // Duplicates are removed after sorting, so the first copy in sort order survives. The cap
        // of 300 applies to what is left.
        int iMin = Math.min(removeDuplicates(searchIndex, topIds, count, topScores), 300);
        return new Selection(searchIndex, Arrays.copyOf(topIds, iMin), Arrays.copyOf(topScores, iMin));
    }

    /** Folds a show's season, episode, episode count and episode title into its title hash. */
    public static long mix(int season, int episode, int total, long titleHash, String episodeTitle) {
        // Base-31 polynomial with silent long overflow. For example, hash 0, season 1, episode 2,
        // total 0 and no title give 1, 33, 1023, then 31713.
        long h = titleHash;
        h = h * 31 + season;
        h = h * 31 + episode;
        h = h * 31 + total;
        h = h * 31 + (episodeTitle != null ? TitleUtils.titleHash(episodeTitle) : 0L);
        return h;
    }

    /** The release year of id: the packed row's year or the loose item's; 0 when unknown. */
    public static int yearOf(ItemSet index, int id) {
        int group = index.entryIndex(id);
        if (group >= 0) {
            return index.entries.get(group).packed.years[index.localIndex(id, group)];
        }
        VodItem item = index.findItem(id);
        return item != null && item.info != null ? item.info.year : 0;
    }

    /** The rating of id (packed rows keep it as a float); 0 when there is none. */
    public static float rateScore(ItemSet index, int id) {
        int group = index.entryIndex(id);
        if (group >= 0) {
            return index.entries.get(group).packed.ratings[index.localIndex(id, group)];
        }
        VodItem item = index.findItem(id);
        return item != null && item.info != null ? (float) item.info.rating : 0.0f;
    }

    /**
     * When id was added to the catalogue, in seconds, as a score; packed rows keep no added time,
     * so only loose items have one.
     */
    public static float uploadScore(ItemSet index, int id) {
        VodItem item = index.findItem(id);
        return item != null && item.info != null ? (float) item.info.addedAt : 0.0f;
    }

    /**
     * Compares two ids by title. Ids in the same packed group are compared through precomputed
     * collation ranks. Any other pair is compared through titleOf with Kotlin compareValues, which
     * puts null before any value.
     */
    public static final class CollationComparator {
        public final ItemSet index;
        /**
         * Per-group copy of the table's rank array, so later comparisons skip the table lookup.
         */
        public final int[][] cache;

        public CollationComparator(ItemSet searchIndex) {
            this.index = searchIndex;
            this.cache = new int[searchIndex.entries.size()][];
        }

        public final int compareByCollation(int first, int second) {
            int[] ranks;
            int group = this.index.entryIndex(first);
            if (group < 0 || group != this.index.entryIndex(second)) {
                return kotlin.comparisons.ComparisonsKt.compareValues(this.index.titleOf(first), this.index.titleOf(second));
            }
            int[] cached = this.cache[group];
            if (cached == null) {
                PackedTable packedTable = this.index.entries.get(group).packed;
                if (packedTable.auxiliaryOrder == null) {
                    // Double-checked lock on the table, so one thread builds the ranks. The inner
                    // check skips the work when another thread finished it while this one waited.
                    synchronized (packedTable) {
                        if (packedTable.auxiliaryOrder == null) {
                            // Give each distinct title a slot, then rank the slots in collation order.
                            int position = 0;
                            // Rows with equal titles share one slot, and each slot's title is
                            // listed once in distinctTitles.
                            HashMap map = new HashMap(packedTable.size * 2);
                            int[] slots = new int[packedTable.size];
                            ArrayList distinctTitles = new ArrayList();
                            int tableSize = packedTable.size;
                            for (int i = 0; i < tableSize; i++) {
                                Object title = packedTable.names[i];
                                Integer slot = (Integer) map.get(title);
                                if (slot == null) {
                                    distinctTitles.add(packedTable.names[i]);
                                    slot = Integer.valueOf(distinctTitles.size() - 1);
                                    map.put(title, slot);
                                }
                                slots[i] = slot.intValue();
                            }
                            int size = distinctTitles.size();
                            int[] order = new int[size];
                            for (int i = 0; i < size; i++) {
                                order[i] = i;
                            }
                            StringComparator stringComparator = new StringComparator(4, distinctTitles);
                            // Sorts slot numbers by their titles through StringComparator, leaving
                            // the titles themselves in place.
                            ListUtils2.sortIndices(order, size, stringComparator);
                            int[] slotRanks = new int[distinctTitles.size()];
                            int rank = 0;
                            for (int i = 0; i < size; i++) {
                                // A rank goes up only where neighbouring titles differ under
                                // Collation.compare. For example, sorted titles "a", "A", "b" get
                                // ranks 0, 0, 1 when the first two collate equal.
                                if (i > 0 && Collation.compare((String) distinctTitles.get(order[i - 1]), (String) distinctTitles.get(order[i])) != 0) {
                                    rank++;
                                }
                                slotRanks[order[i]] = rank;
                            }
                            int[] titleRanks = new int[packedTable.size];
                            int rankCount = packedTable.size;
                            while (position < rankCount) {
                                // Each row takes the rank of its title's slot. The array is stored
                                // on the table and reused by every comparator.
                                titleRanks[position] = slotRanks[slots[position]];
                                position++;
                            }
                            packedTable.auxiliaryOrder = titleRanks;
                        }
                    }
                }
                ranks = packedTable.auxiliaryOrder;
                this.cache[group] = ranks;
            } else {
                ranks = cached;
            }
            // Both ids are converted to row numbers inside the group before their ranks are
            // compared.
            return Objects2.compare(ranks[this.index.localIndex(first, group)], ranks[this.index.localIndex(second, group)]);
        }
    }

    // Open-addressing map from title hash to local index; repeated hashes go to the side map.
    public static final class LongIndexMap {
        /**
         * Created on first need, and holds only hashes whose slot value is Integer.MIN_VALUE.
         */
        public HashMap<Long, ArrayList<Integer>> collisions;
        public long[] keys;
        public int[] values;
        public boolean[] occupied;
        public int size;

        /**
         * Linear probing that returns the slot holding key, or else the first free slot. The table
         * length must be a power of two with at least one free slot, or the loop does not end.
         */
        public final int probe(long key) {
            int mask = this.keys.length - 1;
            // Folds high bits into the low bits, since the mask keeps only the low bits.
            int slot = (int) ((key ^ (key >>> 29)) ^ (key >>> 47));
            while (true) {
                slot &= mask;
                if (!this.occupied[slot] || this.keys[slot] == key) {
                    return slot;
                }
                slot++;
            }
        }
    }
}
