/*
 * Holds weighted float samples whose total weight is capped at maxWeight by trimming the oldest
 * ones. It reports the value at which the cumulative weight, in valueComparator order, first
 * reaches half the total. sortMode records the current order of the samples, 1 for insertion index
 * and 0 for valueComparator, so the list is re-sorted only when addSample and getPercentile
 * alternate. Up to five removed samples are kept in pool for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class WeightedPercentileTracker {


    public final Sample[] pool;

    public final ArrayList samples;

    /**
     * Number of reusable samples stored at the front of pool, between 0 and 5.
     */
    public int freeCount;

    public int nextIndex;

    public int sortMode;

    public int totalWeight;


    public final int maxWeight;

    /** Orders samples by their index, oldest first. */
    public static final java.util.Comparator<Sample> indexComparator = (a, b) -> Integer.compare(a.index, b.index);

    public static final MultiKeyComparator3 valueComparator = new MultiKeyComparator3(0);


    public WeightedPercentileTracker(int maxWeight) {
        this.maxWeight = maxWeight;
        this.pool = new Sample[5];
        this.samples = new ArrayList();
        // The value -1 marks the list as sorted in neither order, so the first call of either
        // method sorts it.
        this.sortMode = -1;
    }

    public final void addSample(int weight, float value) {
        ArrayList arrayList = this.samples;
        int mode = this.sortMode;
        Sample sample;
        if (mode != 1) {
            Collections.sort(arrayList, indexComparator);
            this.sortMode = 1;
        }
        int free = this.freeCount;
        Sample[] pool = this.pool;
        if (free > 0) {
            this.freeCount = free - 1;
            sample = pool[free - 1];
        } else {
            sample = new Sample();
        }
        sample.index = this.nextIndex++;
        sample.weight = weight;
        sample.value = value;
        arrayList.add(sample);
        this.totalWeight += weight;
        // Drop or trim the oldest samples until the total weight fits the limit
        while (true) {
            int total = this.totalWeight;
            if (total <= this.maxWeight) {
                return;
            }
            // Example with maxWeight 10: weights 6 then 7 total 13, so the oldest sample is cut
            // from 6 to 3. Adding 4 then makes 14, which removes that 3 and trims the 7 to 6.
            int excess = total - this.maxWeight;
            Sample oldest = (Sample) arrayList.get(0);
            int oldestWeight = oldest.weight;
            if (oldestWeight <= excess) {
                this.totalWeight -= oldestWeight;
                arrayList.remove(0);
                int freeSlot = this.freeCount;
                // When the pool is full, the removed sample is simply dropped.
                if (freeSlot < 5) {
                    this.freeCount = freeSlot + 1;
                    pool[freeSlot] = oldest;
                }
            } else {
                oldest.weight = oldestWeight - excess;
                this.totalWeight -= excess;
            }
        }
    }

    public final float getPercentile() {
        ArrayList arrayList = this.samples;
        int mode = this.sortMode;
        if (mode != 0) {
            Collections.sort(arrayList, valueComparator);
            this.sortMode = 0;
        }
        // Example: weights 3, 4 and 3 in sorted order give half 5. The running sum is 3, then 7,
        // so the second sample's value is returned.
        float half = 0.5f * this.totalWeight;
        int accumulated = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            Sample sample = (Sample) arrayList.get(i);
            accumulated += sample.weight;
            if (((float) accumulated) >= half) {
                return sample.value;
            }
        }
        // An empty tracker yields NaN.
        return arrayList.isEmpty() ? Float.NaN : ((Sample) MultiAdapter.getFromEnd(1, arrayList)).value;
    }

    public static final class Sample {

        public int index;

        public int weight;

        public float value;
    }
}
