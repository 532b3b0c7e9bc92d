/*
 * Walks a ByteMessage one position at a time and returns each byteAt value boxed as an Object. The
 * size is read once in the constructor, and remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {

    public final ByteMessage source;
    public int position = 0;
    public final int size;

    public IndexedIterator(ByteMessage byteString) {
        this.source = byteString;
        this.size = byteString.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        int i = this.position;
        // Past the end it calls throwNoSuchElement instead of reading the byte at position size.
        if (i >= this.size) {
            ResultHelper.throwNoSuchElement();
            return null;
        }
        this.position = i + 1;
        return this.source.byteAt(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
