package unnamed;

import android.util.SparseBooleanArray;

/**
 * A builder for one IndexSet. Both add and build pass !frozen to Assertions.checkState before acting, and build
 * sets frozen.
 */
public final class BitSetBuilder {
    public final SparseBooleanArray values;
    public boolean frozen;

    public BitSetBuilder() {
        values = new SparseBooleanArray();
    }

    public final void add(final int n) {
        Assertions.checkState(!frozen);
        // append is fastest when keys arrive in increasing order.
        values.append(n, true);
    }

    public final SparseBooleanSet build() {
        Assertions.checkState(!frozen);
        frozen = true;
        return new SparseBooleanSet(values);
    }
}
