/*
 * Wraps a ListIterator and supplies the adapter's transform step, applying the holder's function
 * to each element it is given.
 */
package unnamed;

import java.util.ListIterator;

public final class TransformingListIterator extends ListIteratorAdapter {
    public final MapperHolder mapper;

    public TransformingListIterator(MapperHolder mapper, ListIterator listIterator) {
        super(listIterator, 1);
        this.mapper = mapper;
    }

    @Override // unnamed.ListIteratorAdapter
    public final Object transform(Object obj) {
        return this.mapper.function.apply(obj);
    }
}
