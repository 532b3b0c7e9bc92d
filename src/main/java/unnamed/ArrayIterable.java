/*
 * Wraps an object array as an item sequence whose iterator walks the array from index zero.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterable implements ItemSequence<Object>
{
    public final Object[] items;
    
    public ArrayIterable(final Object[] items) {
        this.items = items;
    }
    
    @Override
    public final Iterator<Object> iterator() {
        return new ArrayOrViewIterator(0, this.items);
    }
}
