/*
 * A thread-safe list guarding a lazily created ArrayList with the instance's own monitor. The
 * backing list stays null until the first write, readableList substitutes EmptyList.instance
 * meanwhile, and clear drops it back to null. Each size-changing operation stores the new size in
 * the volatile cachedSize while holding the lock, which lets count, isEmpty and the zero checks in
 * contains, indexOf and lastIndexOf answer without locking. Iterators and subList work on copies
 * taken under the lock, so callers can walk them while other threads write.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class SynchronizedList<T> extends AbstractSynchronizedList<T> {

    /**
     * Null means empty; only mutableList creates it and only clear sets it back to null.
     */
    public ArrayList<T> items;
    /**
     * Written only inside synchronized blocks; volatile so the lock-free read in count sees the
     * latest value.
     */
    public volatile int cachedSize;

    public SynchronizedList() {
        super(0);
    }

    /** A copy of the items as they stand now (DispatchFunction4 walks the navigator's root items through it). */
    public List<T> snapshot() {
        // The copy is taken while holding the monitor, so no write can interleave with it.
        synchronized (this) {
            return new ArrayList<>(this);
        }
    }

    @Override
    public void add(final int i, final T obj) {
        synchronized (this) {
            final ArrayList list = mutableList();
            list.add(i, obj);
            // Refreshing cachedSize inside the lock keeps it equal to the list size for lock-free
            // readers.
            cachedSize = list.size();
            final UnitObject unitObject = UnitObject.instance;
        }
    }

    @Override
    public boolean add(final T obj) {
        synchronized (this) {
            final ArrayList list = mutableList();
            list.add(obj);
            cachedSize = list.size();
            return true;
        }
    }

    @Override
    public boolean addAll(final int i, final Collection<? extends T> collection) {
        // An empty argument returns false without taking the lock or creating the backing list.
        if (collection.isEmpty())
            return false;
        synchronized (this) {
            final ArrayList list = mutableList();
            final boolean added = list.addAll(i, collection);
            cachedSize = list.size();
            return added;
        }
    }

    @Override
    public boolean addAll(final Collection<? extends T> collection) {
        if (collection.isEmpty())
            return false;
        synchronized (this) {
            final ArrayList list = mutableList();
            final boolean added = list.addAll(collection);
            cachedSize = list.size();
            return added;
        }
    }

    @Override
    public void clear() {
        synchronized (this) {
            // Dropping the reference instead of clearing releases the old array; the next write
            // allocates a fresh list.
            items = null;
            cachedSize = 0;
            final UnitObject unitObject = UnitObject.instance;
        }
    }

    @Override
    public boolean contains(final Object obj) {
        // Read without the lock, so a write racing with this call may or may not be seen.
        if (count() == 0)
            return false;
        synchronized (this) {
            return readableList().contains(obj);
        }
    }

    @Override
    public boolean containsAll(final Collection<?> collection) {
        // On an empty list only an empty argument counts as contained: containsAll of an empty
        // collection is true, of one element false.
        if (count() == 0)
            return collection.isEmpty();
        synchronized (this) {
            return readableList().containsAll(collection);
        }
    }

    @Override
    public final int count() {
        return cachedSize;
    }

    @Override
    public T removeAt(final int i) {
        synchronized (this) {
            // On a never-written list this allocates an empty backing list and remove then throws
            // IndexOutOfBoundsException, leaving cachedSize unchanged.
            final ArrayList list = mutableList();
            final Object removed = list.remove(i);
            cachedSize = list.size();
            return (T) removed;
        }
    }

    /**
     * Returns the live backing list, so every caller uses it only inside a synchronized block.
     */
    public final List<T> readableList() {
        final ArrayList thisCollection = items;
        if (thisCollection != null)
            return thisCollection;
        return EmptyList.instance;
    }

    @Override
    public T get(final int i) {
        synchronized (this) {
            return readableList().get(i);
        }
    }

    /**
     * Needs the monitor held: the check-then-assign would otherwise let two threads each create a
     * list and lose one's writes.
     */
    public final ArrayList<T> mutableList() {
        ArrayList list = items;
        if (list == null) {
            list = new ArrayList<T>();
            items = list;
        }
        return list;
    }

    @Override
    public int indexOf(final Object obj) {
        if (count() == 0)
            return -1;
        synchronized (this) {
            return readableList().indexOf(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        return count() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        Object[] data;
        synchronized (this) {
            // Copied to an array under the lock; the iterator then reads that array alone, so
            // later writes are not seen.
            data = ((Collection) readableList()).toArray(new Object[0]);
        }
        return (Iterator<T>) new SnapshotIterator(data);
    }

    @Override
    public int lastIndexOf(final Object obj) {
        if (count() == 0)
            return -1;
        synchronized (this) {
            return readableList().lastIndexOf(obj);
        }
    }

    @Override
    public ListIterator<T> listIterator(final int i) {
        ArrayList list;
        synchronized (this) {
            // The list iterator runs over a private copy wrapped read-only, so writes must go
            // through the list.
            list = new ArrayList((Collection) readableList());
        }
        return (ListIterator) new SnapshotListIterator(list.listIterator(i));
    }

    @Override
    public boolean remove(final Object obj) {
        synchronized (this) {
            final ArrayList thisCollection = items;
            boolean removed;
            if (thisCollection != null) {
                removed = thisCollection.remove(obj);
            }
            else {
                removed = false;
            }
            final ArrayList thisCollection2 = items;
            // Size is reread after the removal, so cachedSize stays correct whether or not
            // anything was removed.
            cachedSize = thisCollection2 != null ? thisCollection2.size() : 0;
            return removed;
        }
    }

    @Override
    public boolean removeAll(final Collection<?> collection) {
        synchronized (this) {
            final ArrayList thisCollection = items;
            boolean removed;
            if (thisCollection != null) {
                removed = thisCollection.removeAll((Collection) ListUtils.toList((Iterable) collection));
            }
            else {
                removed = false;
            }
            final ArrayList thisCollection2 = items;
            cachedSize = thisCollection2 != null ? thisCollection2.size() : 0;
            return removed;
        }
    }

    @Override
    public boolean retainAll(final Collection<?> collection) {
        synchronized (this) {
            final ArrayList thisCollection = items;
            boolean removed;
            if (thisCollection != null) {
                removed = thisCollection.retainAll((Collection) ListUtils.toList((Iterable) collection));
            }
            else {
                // A never-written list has nothing to drop, so false is returned without creating
                // the backing list.
                removed = false;
            }
            final ArrayList thisCollection2 = items;
            cachedSize = thisCollection2 != null ? thisCollection2.size() : 0;
            return removed;
        }
    }

    @Override
    public T set(final int i, final T obj) {
        synchronized (this) {
            // Size does not change, so cachedSize is left alone; on a never-written list any index
            // is out of range and set throws.
            return mutableList().set(i, obj);
        }
    }

    @Override
    public void sort(final Comparator<? super T> comparator) {
        // A null comparator leaves the order as it is instead of sorting by natural order.
        if (comparator == null)
            return;
        synchronized (this) {
            final ArrayList thisCollection = items;
            if (thisCollection != null) {
                kotlin.collections.CollectionsKt.sortWith((List) thisCollection, (Comparator) comparator);
                final UnitObject unitObject = UnitObject.instance;
            }
        }
    }

    @Override
    public List<T> subList(final int i, final int i2) {
        ArrayList list;
        synchronized (this) {
            final List subList = readableList().subList(i, i2);
            // Copies the range, so the result is an unmodifiable snapshot, not a view of this
            // list.
            list = new ArrayList((Collection) subList);
        }
        return Collections.unmodifiableList(list);
    }

    @Override
    public String toString() {
        synchronized (this) {
            return readableList().toString();
        }
    }
}
