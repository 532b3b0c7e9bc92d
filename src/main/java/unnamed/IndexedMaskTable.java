/*
 * Stores title hashes in buckets and builds such hashes from title lists. findMatch returns the
 * first stored hash in a bucket that equals any query hash, comparing with the top bit masked off.
 * fillHashes appends hashes of normalized titles to a shared array, optionally with the top bit
 * set.
 */
package unnamed;

import java.util.List;

public final class IndexedMaskTable {
    public final int[] offsets;
    public final int[] values;

    public IndexedMaskTable(int[] offsets, int[] values) {
        this.offsets = offsets;
        this.values = values;
    }

    public final int findMatch(int bucket, int[] tokenHashes) {
        // Bucket b covers values from offsets[b-1] up to but not including offsets[b]. With
        // offsets {2, 5}, bucket 1 covers indices 2 to 4.
        int start = bucket == 0 ? 0 : offsets[bucket - 1];
        int end = offsets[bucket];
        for (int i = start; i < end; i++) {
            int stored = values[i] & Integer.MAX_VALUE;
            for (int token : tokenHashes) {
                if ((token & Integer.MAX_VALUE) == stored) {
                    return stored;
                }
            }
        }
        return 0;
    }

    public static final class Hashing {
        /**
         * counter.value is the write position in arr and persists across calls, so arr must have
         * room. Empty titles add nothing and do not count toward limit.
         */
        public static final void fillHashes(int[] arr, Counter counter, List list, int limit, boolean addFlag) {
            if (list == null || list.isEmpty()) {
                return;
            }
            int filled = 0;
            for (Object obj : list) {
                if (filled >= limit) break;
                String normalized = TitleUtils.normalizeTitle((String) obj);
                int h;
                if (normalized.length() == 0) {
                    h = 0;
                } else {
                    // 64-bit FNV-1a folded to a positive int
                    long v = -3750763034362895579L;
                    for (int i = 0; i < normalized.length(); i++) {
                        v = (v ^ normalized.charAt(i)) * 1099511628211L;
                    }
                    h = (int) ((v >>> 31) ^ v) & Integer.MAX_VALUE;
                    // Zero means no hash and is what findMatch returns on a miss, so a hash that
                    // folds to 0 becomes 1.
                    if (h == 0) h = 1;
                    if (addFlag) h |= Integer.MIN_VALUE;
                }
                if (h != 0) {
                    int counterVal = counter.value;
                    filled++;
                    counter.value = counterVal + 1;
                    arr[counterVal] = h;
                }
            }
        }
    }
}
