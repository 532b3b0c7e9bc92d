package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A list that several loader threads add their results to at once: each change holds the list's
 * lock, and iteration walks a copy taken under it.
 */
public final class SyncList<T> extends ChildList<T> {

    @Override
    public synchronized boolean add(T item) {
        return super.add(item);
    }

    @Override
    public synchronized boolean addAll(Collection<? extends T> items) {
        return super.addAll(items);
    }

    @Override
    public synchronized Iterator<T> iterator() {
        return new ArrayList<>(this).iterator();
    }
}
