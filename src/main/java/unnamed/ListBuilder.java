package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * Collects elements, in order, for an immutable list (ImmutableList's builder). Null elements are
 * refused. build may be called more than once; the list it gives is never changed by later adds.
 */
public final class ListBuilder {
    public Object[] contents;
    public int size;
    /** Set by build when the list shares contents, so the next add copies before writing. */
    public boolean forceCopy;

    public ListBuilder() {
        this(4);
    }

    public ListBuilder(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("initialCapacity cannot be negative but was: " + initialCapacity);
        }
        this.contents = new Object[initialCapacity];
    }

    private void ensureRoom(int needed) {
        int minCapacity = size + needed;
        if (contents.length < minCapacity) {
            // Grows by half plus one at least, as far as needed.
            int newCapacity = contents.length + (contents.length >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            contents = Arrays.copyOf(contents, newCapacity);
            forceCopy = false;
        } else if (forceCopy) {
            contents = contents.clone();
            forceCopy = false;
        }
    }

    public final ListBuilder add(Object element) {
        if (element == null) {
            throw new NullPointerException("at index " + size);
        }
        ensureRoom(1);
        contents[size++] = element;
        return this;
    }

    public final ListBuilder addAll(Iterable elements) {
        if (elements instanceof Collection) {
            ensureRoom(((Collection) elements).size());
        }
        for (Object element : elements) {
            add(element);
        }
        return this;
    }

    public final RegularArrayList build() {
        forceCopy = true;
        return ImmutableList.fromArray(size, contents);
    }
}
