package unnamed;

import java.util.Comparator;

/**
 * Orders Pair2s. Kind 4: catalog hits (a CacheIndex and a slot of its table) best rated first, the
 * order ContentLoadTask takes its discovery pool in. Without a kind (the profile icons): by the
 * pair's first value, a name, so that the choices list alphabetically.
 */
public final class PairComparator implements Comparator<KotlinPair> {
    public final int kind;

    public PairComparator() {
        this(0);
    }

    public PairComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(KotlinPair first, KotlinPair second) {
        if (kind == 4) {
            float a = ((CacheIndex) first.first).table.ratings[((Number) first.second).intValue()];
            float b = ((CacheIndex) second.first).table.ratings[((Number) second.second).intValue()];
            return Float.compare(b, a);
        }
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) first.first, (Comparable) second.first);
    }
}
