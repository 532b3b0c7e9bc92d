/*
 * Presents the elements of a backing set that pass a predicate as a live Set: every read filters
 * the delegate again, and every write goes straight to it. Adding an element first checks it
 * against the predicate through IndexChecks.checkArgument. Removal and the bulk operations touch
 * only elements the predicate accepts, and all other elements stay in the delegate. size, isEmpty
 * and iteration walk the delegate on each call, so their cost grows with the delegate, not with
 * the filtered view.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
    public final Set delegate;
    public final Predicate2 predicate;

    public FilteredSet(Set set, Predicate2 predicate) {
        this.delegate = set;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(Object obj) {
        IndexChecks.checkArgument(this.predicate.test(obj));
        return this.delegate.add(obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        for (Object next : collection) {
            IndexChecks.checkArgument(this.predicate.test(next));
        }
        return this.delegate.addAll(collection);
    }

    @Override
    public final void clear() {
        Iterable delegate = this.delegate;
        boolean randomAccess = delegate instanceof RandomAccess;
        Predicate2 predicate = this.predicate;
        // A random-access list is compacted in place: each rejected element moves down to index
        // kept, and the tail from kept onward is then cleared in one call. Example: with [a, B, c,
        // D] where B and D are accepted, a stays at 0, c is set at 1, and subList(2, 4) is
        // cleared, leaving [a, c].
        if (randomAccess && delegate instanceof List) {
            List list = (List) delegate;
            Objects.requireNonNull(predicate);
            int kept = 0;
            for (int index = 0; index < list.size(); index++) {
                Object element = list.get(index);
                if (!predicate.test(element)) {
                    if (index > kept) {
                        try {
                            list.set(kept, element);
                        } catch (UnsupportedOperationException | IllegalArgumentException e) {
                            CollectionFilters.removeRemaining(list, predicate, kept, index);
                            return;
                        }
                    }
                    kept++;
                }
            }
            list.subList(kept, list.size()).clear();
            return;
        }
        // Any other delegate has its accepted elements removed through its own iterator.
        Iterator iterator = delegate.iterator();
        Objects.requireNonNull(predicate);
        while (iterator.hasNext()) {
            if (predicate.test(iterator.next())) {
                iterator.remove();
            }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        Collection delegate = this.delegate;
        Objects.requireNonNull(delegate);
        boolean found = false;
        // The delegate is asked first, and the predicate is tested only for an element the
        // delegate holds.
        try {
            found = delegate.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            // an element the delegate cannot hold is treated as absent
        }
        if (found) {
            return this.predicate.test(obj);
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object next : collection) {
            if (!contains(next)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        return SetHelpers.setEquals(this, obj);
    }

    @Override
    public final int hashCode() {
        return SetHelpers.setHashCode(this);
    }

    @Override
    public final boolean isEmpty() {
        Iterator iterator = this.delegate.iterator();
        Predicate2 predicate = this.predicate;
        IndexChecks.checkNotNull(predicate, "predicate");
        int index = 0;
        while (iterator.hasNext()) {
            if (!predicate.test(iterator.next())) {
                index++;
                continue;
            }
            if (index != -1) {
                return false;
            }
            break;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        // The FilteringIterator wraps the delegate's iterator and yields only accepted elements.
        Iterator iterator = this.delegate.iterator();
        Objects.requireNonNull(iterator);
        Predicate2 predicate = this.predicate;
        Objects.requireNonNull(predicate);
        return new FilteringIterator(iterator, predicate);
    }

    @Override
    public final boolean remove(Object obj) {
        // An element the predicate refuses counts as absent and is never removed, even when the
        // delegate holds it.
        return contains(obj) && this.delegate.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean changed;
        Iterator iterator = this.delegate.iterator();
        changed = false;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!this.predicate.test(next)) {
            } else {
                if (!collection.contains(next)) {
                } else {
                    iterator.remove();
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean changed;
        Iterator iterator = this.delegate.iterator();
        changed = false;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!this.predicate.test(next)) {
            } else {
                if (collection.contains(next)) {
                } else {
                    iterator.remove();
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        int i = 0;
        Iterator iterator = this.delegate.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (this.predicate.test(next)) {
                i++;
            }
        }
        return i;
    }

    @Override
    public final Object[] toArray() {
        // Copies the filtered elements into an ArrayList through the view's own iterator and
        // returns that list's array; the cast holds because iterator always returns a
        // FilteringIterator.
        Iterator it = iterator();
        ArrayList list = new ArrayList<>();
        BaseIterator source = (FilteringIterator) it;
        while (source.hasNext()) {
            list.add(source.next());
        }
        return list.toArray();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Iterator it = iterator();
        ArrayList list = new ArrayList<>();
        BaseIterator source = (FilteringIterator) it;
        while (source.hasNext()) {
            list.add(source.next());
        }
        // ArrayList.toArray(array) fills array if it is large enough and otherwise allocates a new
        // one of the same runtime type.
        return list.toArray(array);
    }
}
