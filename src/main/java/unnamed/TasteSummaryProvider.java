/*
 * An Action with two behaviours, picked by the order of the constructor arguments. Variant 0
 * builds a text summary of the recommendation state: seed and taste totals, the last pass timing,
 * shown, opened and played counters for each keyword, and the top seeds with their scores. It then
 * posts a dialog task with those lines to the main handler, together with the callback and
 * activity. Variant 1 hands the callback and activity to NetSourceUtils.showNetSources.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TasteSummaryProvider implements Action {
    public final int variant;
    public final Activity activity;
    public final Action callback;

    /**
     * Activity first selects variant 1, the net sources screen.
     */
    public TasteSummaryProvider(Activity activity, Action callback) {
        this.variant = 1;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Callback first selects variant 0, the taste summary.
     */
    public TasteSummaryProvider(Action callback, Activity activity) {
        this.variant = 0;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Action action = this.callback;
                Activity activity2 = this.activity;
                VodRecommender vodRecommender = VodRecommender.INSTANCE;
                SeedStore seedStore = SeedStore.INSTANCE;
                List<SnapshotEntry> seeds = seedStore.getSeeds();
                SynchronizedLazyImpl handlerValue = TaskUtils.mainHandler;
                // Current time plus TaskUtils.retryDelay, converted to whole seconds; for example,
                // 5,500 ms with a zero delay gives 5.
                int currentTimeMillis = (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000);
                TagWeightStats fromItems = TagWeightStats.TagStatsBuilder.fromItems(currentTimeMillis, seeds);
                int[] iArr;
                // Snapshot the stored counters and add the pending ones on top
                synchronized (seedStore) {
                    // Locks are taken in the order seedStore, then stats, then pendingCounters.
                    // The stored counters are copied, so the pending counts added below never
                    // change the stored array.
                    SeedStats stats = SeedStore.currentStats();
                    if (stats != null) {
                        synchronized (stats) {
                            int[] counters = stats.counters;
                            iArr = Arrays.copyOf(counters, counters.length);
                        }
                    } else {
                        // With no stored stats, counting starts from zero: 24 slots, three for
                        // each of the eight keywords.
                        iArr = new int[24];
                    }
                    synchronized (SeedStore.pendingCounters) {
                        // The loop runs over the copied array's length, so pendingCounters must
                        // have at least that many slots.
                        int length = iArr.length;
                        for (int i2 = 0; i2 < length; i2++) {
                            iArr[i2] = SeedStore.pendingCounters[i2] + iArr[i2];
                        }
                    }
                }
                List<String> keywords = Arrays.asList(new String[]{"because", "genre", "fresh", "person", "category",
                        "similar", "recent*", "top*"});
                String[] lines = new String[3];
                int size = seeds.size();
                int i4 = fromItems.totalCount;
                int size2 = fromItems.items.size();
                StringBuilder m = ReportTypeHelper.concat2("seeds ", size, ", finished ", i4, ", liked ");
                m.append(size2);
                lines[0] = m.toString();
                // Taste line: the top 8 genres, the top 4 categories, countries and decades, film
                // and series weights, and the top 5 people sorted by ValueComparator(7).
                String s = "taste: finished=" + fromItems.totalCount + " liked=" + fromItems.items.size() + " genres[" + TagWeightStats.formatTop(8, fromItems.tokenWeights) + "] categories[" + TagWeightStats.formatTop(4, fromItems.titleWeights) + "] countries[" + TagWeightStats.formatTop(4, fromItems.channelWeights) + "] decades[" + TagWeightStats.formatTop(4, fromItems.durationWeights) + "] films=" + String.format("", Arrays.copyOf(new Object[]{Float.valueOf(fromItems.textWeight)}, 1)) + " series=" + String.format("", Arrays.copyOf(new Object[]{Float.valueOf(fromItems.groupWeight)}, 1)) + " people[" + ListUtils.joinToString(ListUtils.take(ListUtils.sortedWith(fromItems.partWeights.entrySet(), new ValueComparator(7)), 5), null, null, null, new BoundLambda(19, fromItems), 31) + "]";
                lines[1] = s;
                lines[2] = "last pass: ".concat(VodRecommender.lastTiming);
                Collection collection = Arrays.asList(lines);
                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(keywords, 10));
                int i6 = 0;
                for (String next : keywords) {
                    // The index only turns negative after an int overflow, and then the helper
                    // throws.
                    if (i6 < 0) {
                        CollectionsHelper.throwIndexOverflow();
                        throw null;
                    }
                    // Each keyword owns three consecutive counters; "genre" at index 1 reads slots
                    // 3, 4 and 5 as shown, opened and played.
                    int i7 = i6 * 3;
                    arrayList.add(next + ": shown " + iArr[i7] + ", opened " + iArr[i7 + 1] + ", played " + iArr[i7 + 2]);
                    i6++;
                }
                List arrayList2 = ListUtils.plus(collection, arrayList);
                // Only the first 12 seeds are listed, and each line shows the title, a series
                // mark, the score, the tags and the note.
                List<SnapshotEntry> topSeeds = ListUtils.take(seeds, 12);
                ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(topSeeds, 10));
                for (SnapshotEntry seedEntry : topSeeds) {
                    String note = seedEntry.note;
                    // A missing note is printed as empty text, so no line shows "null".
                    if (note == null) {
                        note = "";
                    }
                    arrayList3.add(CreativeTypeHelper.concatFive("", seedEntry.title, seedEntry.series ? " (series)" : "", "", String.format("", Arrays.copyOf(new Object[]{Float.valueOf(TagWeightStats.TagStatsBuilder.scoreOf(seedEntry))}, 1))).append(" ").append(seedEntry.tags).append(" ").append(note).toString());
                }
                List allLines = ListUtils.plus(arrayList2, arrayList3);
                Iterator it2 = allLines.iterator();
                while (it2.hasNext()) {
                    String str = (String) it2.next();
                }
                SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                SummaryDialogTask summaryTask = new SummaryDialogTask(action, activity2, allLines);
                // The delay is -1, which is not positive, so the task is posted for immediate
                // running on the main thread.
                if (-1 <= 0) {
                    TaskUtils.mainHandler.getValue().post(summaryTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(summaryTask, -1L);
                }
                return UnitObject.instance;
            }
            default: {
                Activity activity = this.activity;
                // Variant 1 does nothing else and returns Unit.
                NetSourceUtils.showNetSources(this.callback, activity);
                return UnitObject.instance;
            }
        }
    }
}
