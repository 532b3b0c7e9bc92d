package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The first sort key of JpegFileCache.CacheUtils.selectOldest: of a (value, key) pair, the value
 * (SecondarySortKey then orders equal values by key). Its one caller passes kind 1.
 */
public final class PrimarySortKey implements Function1<KotlinPair, Comparable<?>> {
    public final int kind;

    public PrimarySortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(KotlinPair pair) {
        return (Comparable<?>) pair.first;
    }
}
