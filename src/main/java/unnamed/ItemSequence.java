package unnamed;

import java.util.Iterator;

/**
 * A lazily evaluated sequence of items: each call to {@link #iterator()} walks it anew.
 */
public interface ItemSequence<T> {
    Iterator<T> iterator();
}
