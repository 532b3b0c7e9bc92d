/*
 * Maps an item index to its span index through subclass division and remainder operations,
 * optionally memoizing each result in a sparse array. When caching is off, every call recomputes
 * the value; when it is on, the first result for an index is stored and reused, whatever total
 * span count later calls pass.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class SpanIndexCache {
    public final SparseIntArray spanIndexCache = new SparseIntArray();
    public final SparseIntArray spanGroupCache = new SparseIntArray();
    public boolean cachingEnabled;
    public boolean spanGroupCachingEnabled;
    /**
     * Default implementation using plain integer division and modulo.
     */
    public static final SpanIndexCache DIVMOD_LOOKUP = new SpanIndexCache() {

        @Override
        public final int divide(int n, int n2) {
            return n / n2;
        }

        @Override
        public final int remainder(int n, int n2) {
            return n % n2;
        }
    };
    public abstract int divide(int n, int n2);

    public abstract int remainder(int n, int n2);

    public final int getSpanIndex(int index, int totalSpanCount) {
        if (!this.cachingEnabled) {
            return this.remainder(index, totalSpanCount);
        }
        // Uses -1 as the "not cached" marker, since real remainders of non-negative indexes are
        // never negative; for example, index 7 with 3 spans gives 1 and is stored under key 7.
        int cached = this.spanIndexCache.get(index, -1);
        int remainder = cached;
        if (cached == -1) {
            remainder = this.remainder(index, totalSpanCount);
            this.spanIndexCache.put(index, remainder);
        }
        return remainder;
    }

}
