package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The VOD recommender's seeds (the watched or liked titles it recommends from, as SnapshotEntry)
 * and its row statistics. VodRecommender reads the seeds for every build and calls finish when a
 * build ends; the taste summary (TasteSummaryProvider) shows the seeds and adds the pending row
 * counters on top of the stored ones. pendingCounters holds three ints per statistics slot 0..7
 * (listed, shown, picked), as VodRecommender.sectionIndex numbers them. version is part of the
 * recommendation cache key, so a change of the seeds rebuilds the rows.
 * Seeds and statistics are kept in memory only.
 */
public final class SeedStore {
    public static final SeedStore INSTANCE = new SeedStore();
    public static final int[] pendingCounters = new int[24];
    public static volatile int version;
    /** The stored row statistics, or null while none are stored. */
    public static volatile SeedStats stats;

    private final ArrayList<SnapshotEntry> seeds = new ArrayList<>();

    private SeedStore() {
    }

    /** A copy of the seeds, so a build reads one consistent list. */
    public synchronized List<SnapshotEntry> getSeeds() {
        return new ArrayList<>(seeds);
    }

    public static SeedStats currentStats() {
        return stats;
    }

    /** Ends a build: the pending counters are added to the stored statistics, if any, and cleared. */
    public void finish() {
        SeedStats current = stats;
        if (current == null) {
            return;
        }
        synchronized (this) {
            synchronized (current) {
                synchronized (pendingCounters) {
                    int[] counters = current.counters;
                    for (int i = 0; i < pendingCounters.length && i < counters.length; i++) {
                        counters[i] += pendingCounters[i];
                        pendingCounters[i] = 0;
                    }
                }
            }
        }
    }
}
