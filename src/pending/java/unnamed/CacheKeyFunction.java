/*
 * Transformer that only logs its input, then replaces the source's result with a new pair of null
 * and a freshly built key. It returns that same pair.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CacheKeyFunction implements Transformer {
    public final CacheSource source;

    public CacheKeyFunction(CacheSource source) {
        this.source = source;
    }

    @Override
    @NullableDecl
    public final Object apply(@NullableDecl Object input) {
        // The input must be an IntBackedHolder2 or null, or the cast throws.
        IntBackedHolder2 output = (IntBackedHolder2) input;
        AdsLogBase.d("", output);
        DebugLog.logChunked("Failed to get a cache key, reverting to legacy flow.");
        CacheSource source = this.source;
        ValuePair result = new ValuePair(null, source.buildKey());
        // The stored result and the returned value are the same object.
        source.result = result;
        return result;
    }
}
