/*
 * Iterates a CachingIterable by replaying its shared cache list and pulling from its remaining
 * iterator only once the cache is used up, appending each pulled element so later iterators over
 * the same source read it from the cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class LazyIterator implements Iterator<Object> {
    public final CachingIterable source;
    public int index;

    public LazyIterator(CachingIterable source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public boolean hasNext() {
        CachingIterable source = this.source;
        return this.index < source.cache.size() || source.remaining.hasNext();
    }

    @Override
    public Object next() {
        CachingIterable source = this.source;
        List cache = source.cache;
        if (this.index >= cache.size()) {
            cache.add(source.remaining.next());
            // After the append the index is below the cache size, so the recursive call returns
            // the new element.
            return this.next();
        }
        int n = this.index++;
        return cache.get(n);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
