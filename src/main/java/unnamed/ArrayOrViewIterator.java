/*
 * Iterates either an Object array (kind 0) or a ViewGroup's children (any other kind) through one
 * cursor, index, which next advances and remove steps back. Array iteration is read-only, while
 * child iteration supports removing the last returned view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayOrViewIterator implements Iterator, IterMarker {
    public final Object source;
    public int index;
    public final int kind;

    public ArrayOrViewIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < ((Object[])this.source).length;
            default:
                return this.index < ((ViewGroup)this.source).getChildCount();
        }
    }

    @Override
    public Object next() {
        switch (this.kind) {
            case 0:
                try {
                    return ((Object[])this.source)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the post-increment so a failed call leaves the cursor where it was
                    // and hasNext stays false.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                View child = ((ViewGroup)this.source).getChildAt(this.index++);
                // getChildAt gives null past the last child, so running off the end becomes an
                // error instead of returning null.
                if (child == null) {
                    ConfigFunctions.throwIndexError();
                }
                return child;
        }
    }

    @Override
    public void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ((ViewGroup) this.source).removeViewAt(--this.index);
                break;
        }
    }
}
