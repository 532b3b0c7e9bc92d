package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Iterates an iterator's elements any number of times: each element is read once and kept. */
public final class CachingIterable implements Iterable<Object> {
    public final List cache = new ArrayList();
    public final Iterator remaining;

    public CachingIterable(Iterator remaining) {
        this.remaining = remaining;
    }

    @Override
    public Iterator<Object> iterator() {
        return new LazyIterator(this);
    }
}
