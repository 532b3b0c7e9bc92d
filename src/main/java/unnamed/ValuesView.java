/*
 * Presents every value of a CollectionMap as one flat collection. The iterator walks the map's
 * value collections in the map's order and yields each collection's elements in turn, skipping
 * empty ones. Size and clear go to the multimap itself.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * All values of a multimap, key after key (Guava's multimap values view): its size is the
 * multimap's total, and clearing it clears the multimap.
 */
public final class ValuesView extends AbstractCollection {
    public final CollectionMap multimap;

    public ValuesView(CollectionMap multimap) {
        this.multimap = multimap;
    }

    @Override
    public Iterator iterator() {
        final Iterator collections = multimap.map.values().iterator();
        return new Iterator() {
            Iterator values;

            @Override
            public boolean hasNext() {
                // Moves past empty or used-up collections until one has an element or the map runs
                // out. For example, with collections [], [a], it settles on the second and reports
                // a.
                while ((values == null || !values.hasNext()) && collections.hasNext()) {
                    values = ((Collection) collections.next()).iterator();
                }
                return values != null && values.hasNext();
            }

            @Override
            public Object next() {
                // Calling hasNext first moves values onto a non-empty collection, so next never
                // reads from a null or exhausted iterator.
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return values.next();
            }
        };
    }

    @Override
    public int size() {
        // Returns the multimap's stored total instead of walking every collection.
        return multimap.size;
    }

    @Override
    public void clear() {
        multimap.clear();
    }
}
