/*
 * computeNext consumes unfiltered until one element passes predicate, so a single call may skip
 * many elements; once unfiltered is exhausted it returns endOfData() instead.
 */
package unnamed;

import java.util.Iterator;

/** Gives the elements of an iterator that pass a predicate. */
public final class FilteringIterator extends BaseIterator<Object> {
    public final Iterator unfiltered;
    public final Predicate2 predicate;

    public FilteringIterator(Iterator unfiltered, Predicate2 predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public final Object computeNext() {
        // Rejected elements are consumed from unfiltered and cannot be read back.
        while (unfiltered.hasNext()) {
            Object element = unfiltered.next();
            if (predicate.test(element)) {
                return element;
            }
        }
        return endOfData();
    }
}
