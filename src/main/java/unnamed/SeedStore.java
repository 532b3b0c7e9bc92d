package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The seeds of the VOD recommendations (the items the user's taste is read from) with the rows'
 * counters: VodRecommender counts into pendingCounters as rows are listed, shown and picked, and
 * finish() folds them into the kept stats after a pass; TasteSummaryProvider shows both. version
 * changes whenever the seeds change, so cached rows are built again. Kept in memory; nothing in the
 * tree adds seeds, so the recommendations start cold.
 */
public final class SeedStore {
    public static final SeedStore INSTANCE = new SeedStore();
    /** Three counters per row kind (listed, shown, picked), not yet folded into the stats. */
    public static final int[] pendingCounters = new int[24];
    public static volatile int version;
    private static SeedStats stats;

    private final List<SnapshotEntry> seeds = new ArrayList<>();

    private SeedStore() {
    }

    public synchronized List<SnapshotEntry> getSeeds() {
        return new ArrayList<>(seeds);
    }

    public static synchronized SeedStats currentStats() {
        return stats;
    }

    /** After a recommendation pass: the pending counters go into the stats and start again from 0. */
    public void finish() {
        synchronized (SeedStore.class) {
            if (stats == null) {
                stats = new SeedStats(new int[pendingCounters.length]);
            }
            synchronized (pendingCounters) {
                synchronized (stats) {
                    for (int i = 0; i < pendingCounters.length; i++) {
                        stats.counters[i] += pendingCounters[i];
                    }
                }
                Arrays.fill(pendingCounters, 0);
            }
        }
    }

    /** Forgets the seeds and the counters, so the recommendations start cold again (ActionTask5 5's reset). */
    public void reset() {
        synchronized (this) {
            seeds.clear();
        }
        synchronized (SeedStore.class) {
            stats = null;
            synchronized (pendingCounters) {
                Arrays.fill(pendingCounters, 0);
            }
            version++;
        }
    }
}
