package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The second sort key of JpegFileCache.CacheUtils.selectOldest: of a (value, key) pair, the key,
 * so that entries with the same value sort by key.
 */
public final class SecondarySortKey implements Function1<KotlinPair, Comparable<?>> {
    @Override
    public Comparable<?> invoke(KotlinPair pair) {
        return (Comparable<?>) pair.second;
    }
}
