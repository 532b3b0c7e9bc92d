/*
 * Read-only set of int keys stored as a SparseBooleanArray. The set is filled through a one-shot
 * Builder, and equality and hashing depend only on the keys.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBooleanSet {
    public final SparseBooleanArray values;

    public static final class Builder {
        public boolean built;
        /**
         * Every key is added with value true, so only the keys tell two sets apart.
         */
        public final SparseBooleanArray values = new SparseBooleanArray();

        public final void add(int i) {
            // Adding after build fails the state check, so the array that was handed out is not
            // changed later.
            Assertions.checkState(!this.built);
            this.values.append(i, true);
        }

        public final SparseBooleanSet build() {
            Assertions.checkState(!this.built);
            this.built = true;
            return new SparseBooleanSet(this.values);
        }
    }

    public final int keyAt(int index) {
        SparseBooleanArray sparseBooleanArray = this.values;
        int size = sparseBooleanArray.size();
        // Checks the index against the size before reading.
        IndexChecks.checkIndex(index, size);
        return sparseBooleanArray.keyAt(index);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparseBooleanSet)) {
            return false;
        }
        SparseBooleanSet sparseBooleanSet = (SparseBooleanSet) obj;
        SparseBooleanArray sparseBooleanArray = sparseBooleanSet.values;
        int apiLevel = ListenerIds.apiLevel;
        SparseBooleanArray sparseBooleanArray2 = this.values;
        // Below API level 24 the keys are compared one by one in ascending key order, after the
        // sizes are checked.
        if (apiLevel < 24) {
            if (sparseBooleanArray2.size() != sparseBooleanArray.size()) {
                return false;
            }
            int size = sparseBooleanArray2.size();
            for (int i = 0; i < size; i++) {
                if (keyAt(i) != sparseBooleanSet.keyAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return sparseBooleanArray2.equals(sparseBooleanArray);
    }

    @Override
    public final int hashCode() {
        int apiLevel = ListenerIds.apiLevel;
        SparseBooleanArray sparseBooleanArray = this.values;
        // Below API level 24 the hash starts at the size and folds in each key; for example, keys
        // {2,5} give 2*31+2=64, then 64*31+5=1989.
        if (apiLevel < 24) {
            int size = sparseBooleanArray.size();
            int size2 = sparseBooleanArray.size();
            for (int i = 0; i < size2; i++) {
                size = (size * 31) + keyAt(i);
            }
            return size;
        }
        return sparseBooleanArray.hashCode();
    }

    public SparseBooleanSet(SparseBooleanArray sparseBooleanArray) {
        this.values = sparseBooleanArray;
    }
}
