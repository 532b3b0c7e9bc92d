package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The archive's groupings of airings, read off an ArchiveIndex: the programmes of each guide label
 * (ArchiveHomeProvider's "More" rows), the freshest and the evening airings, the airings marked for
 * later (LaterToggle.marked) and the airings' watch progress (ProgrammeDetailDialog's card).
 * An instance is a screen's holder of one loaded bucket: TaskInvoker2 kind 2 builds the bucket off
 * the main thread and ApplyTask hands it over on the main thread.
 * <p>
 * The tree names no store for an airing's watch progress: it is read from the default preferences
 * under "archive_progress", a string set of "key=fraction" entries whose key is LaterToggle's
 * airing key ("channel/start"), the form in which LaterToggle keeps its marks.
 */
public class ArchiveBuckets {
    static final String PROGRESS_KEY = "archive_progress";

    /** Load the index's selection (ArchiveIndexUtils.selectionIds) rather than its primary and secondary ids. */
    public boolean useSelection;
    /** The bucket last handed over by ApplyTask; null before the first load or when no index loaded. */
    public ArchiveBucket current;
    /** Run on the main thread after a bucket is handed over. */
    public Action<?> onApplied;

    public ArchiveBuckets(boolean useSelection) {
        this.useSelection = useSelection;
    }

    /** A group of airings: a label's programmes (labelIndex, rows), or a loaded list of items. */
    public static final class ArchiveBucket {
        public final int labelIndex;
        public final int[] rows;
        public final ArchiveIndex index;
        public final List items;
        /** Each item, by identity, to its airing. */
        public final Map positions;
        /** The items that are (nearly) fully watched, by identity. */
        public final Map watched;

        public ArchiveBucket(int labelIndex, int[] rows) {
            this.labelIndex = labelIndex;
            this.rows = rows;
            this.index = null;
            this.items = Collections.emptyList();
            this.positions = Collections.emptyMap();
            this.watched = Collections.emptyMap();
        }

        public ArchiveBucket(ArchiveIndex index, List items, Map positions, Map watched) {
            this.labelIndex = -1;
            this.rows = new int[0];
            this.index = index;
            this.items = items;
            this.positions = positions;
            this.watched = watched;
        }
    }

    /** Hands a loaded bucket (null: none loaded) to its holder on the main thread. */
    public static final class ApplyTask implements Runnable {
        public final ArchiveBuckets owner;
        public final ArchiveBucket bucket;

        public ApplyTask(ArchiveBuckets owner, ArchiveBucket bucket) {
            this.owner = owner;
            this.bucket = bucket;
        }

        @Override
        public void run() {
            owner.current = bucket;
            if (owner.onApplied != null) {
                owner.onApplied.invoke();
            }
        }
    }

    /** How far an airing was watched, 0 to 1; 0 when nothing is stored for it. */
    public static float progressAt(ArchiveIndex index, int record) {
        String prefix = LaterToggle.keyOf(index.data, record) + "=";
        for (String entry : Prefs.store().getStringSet(PROGRESS_KEY, Collections.<String>emptySet())) {
            if (entry.startsWith(prefix)) {
                try {
                    return Float.parseFloat(entry.substring(prefix.length()));
                } catch (NumberFormatException e) {
                    return 0f;
                }
            }
        }
        return 0f;
    }

    /** An airing's weight for the resume filter (DispatchFunction kind 0): its watch progress. */
    public static float weight(ArchiveIndex index, Integer record) {
        return progressAt(index, record);
    }

    /** The available airings that were started and not (nearly) finished, latest start first. */
    public static int[] listAllIndices(ArchiveIndex index) {
        List<Integer> found = new ArrayList<>();
        for (int record = 0; record < index.data.entryCount; record++) {
            if (index.isAvailable(record)) {
                float progress = progressAt(index, record);
                if (progress > 0f && progress < 0.95f) {
                    found.add(record);
                }
            }
        }
        return byStartDescending(index, found);
    }

    /** The available airings marked for later (LaterToggle.marked), latest start first. */
    public static int[] listRecentIndices(ArchiveIndex index) {
        Set<String> marked = LaterToggle.marked();
        List<Integer> found = new ArrayList<>();
        if (!marked.isEmpty()) {
            for (int record = 0; record < index.data.entryCount; record++) {
                if (index.isAvailable(record) && marked.contains(LaterToggle.keyOf(index.data, record))) {
                    found.add(record);
                }
            }
        }
        return byStartDescending(index, found);
    }

    /** Per guide label (ArchiveData.labels), the programmes tagged with it that have an available airing; largest bucket first. */
    public static List<ArchiveBucket> allBuckets(ArchiveIndex index) {
        ArchiveData data = index.data;
        int labelCount = Math.min(data.labels.length, 64);
        List<ArchiveBucket> buckets = new ArrayList<>();
        for (int label = 0; label < labelCount; label++) {
            List<Integer> groups = new ArrayList<>();
            for (int group = 0; group < data.count; group++) {
                if ((data.tagMaskOf(group) & (1L << label)) != 0 && index.resolve(group) >= 0) {
                    groups.add(group);
                }
            }
            if (!groups.isEmpty()) {
                int[] rows = new int[groups.size()];
                for (int i = 0; i < rows.length; i++) {
                    rows[i] = groups.get(i);
                }
                buckets.add(new ArchiveBucket(label, rows));
            }
        }
        Collections.sort(buckets, (a, b) -> Integer.compare(b.rows.length, a.rows.length));
        return buckets;
    }

    /** Each programme's latest available airing, the freshest first ("tv_fresh"). */
    public static int[] recentBuckets(ArchiveIndex index) {
        List<Integer> found = new ArrayList<>();
        for (int group = 0; group < index.data.count; group++) {
            int record = index.resolve(group);
            if (record >= 0) {
                found.add(record);
            }
        }
        return byStartDescending(index, found);
    }

    /**
     * The available airings that started in the evening (local time from 18:00) on the channels
     * that order ranks (ProgrammeCache.computeOrder: a rank per channel slot, -1 unranked), by the
     * channel's rank and then latest first; none without an order.
     */
    public static int[] eveningBuckets(ArchiveIndex index, int[] order) {
        if (order == null) {
            return new int[0];
        }
        ArchiveData data = index.data;
        Calendar calendar = Calendar.getInstance();
        List<long[]> found = new ArrayList<>();
        for (int group = 0; group < data.count; group++) {
            int record = index.resolve(group);
            if (record < 0) {
                continue;
            }
            int slot = data.keyIndexAt(record);
            int rank = slot >= 0 && slot < order.length ? order[slot] : -1;
            if (rank < 0) {
                continue;
            }
            calendar.setTimeInMillis(data.startAt(record) * 1000L);
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 18) {
                found.add(new long[]{rank, -(long) data.startAt(record), record});
            }
        }
        Collections.sort(found, (a, b) -> a[0] != b[0] ? Long.compare(a[0], b[0]) : Long.compare(a[1], b[1]));
        int[] result = new int[found.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (int) found.get(i)[2];
        }
        return result;
    }

    static int[] byStartDescending(ArchiveIndex index, List<Integer> records) {
        Integer[] sorted = records.toArray(new Integer[0]);
        Arrays.sort(sorted, (a, b) -> Integer.compare(index.data.startAt(b), index.data.startAt(a)));
        int[] result = new int[sorted.length];
        for (int i = 0; i < sorted.length; i++) {
            result[i] = sorted[i];
        }
        return result;
    }
}
