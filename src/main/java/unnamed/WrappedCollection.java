/*
 * A List view over the values stored for one key in a CollectionMap, kept consistent with that
 * map. Every mutation adjusts a running size total on the map. When the list goes from empty to
 * non-empty, addToMap puts the backing collection into the map, and removeIfEmpty takes the key
 * out once it is empty again. Before reading, refreshIfEmpty picks up a collection another view
 * may have stored under the key. Sublists are further WrappedCollections whose ancestor is the
 * top-level view, so map bookkeeping always goes through that view.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedCollection
        extends AbstractCollection
        implements List {
    /**
     * Null for a top-level view; for a sublist it is the top-level view, never another sublist,
     * because subList passes its own ancestor on.
     */
    public final WrappedCollection ancestor;
    /**
     * The ancestor's backing collection at construction; a later mismatch means the ancestor was
     * replaced under this sublist.
     */
    public final Collection ancestorDelegate;
    public final Object key;
    /**
     * root and owner are set from the same argument, so owner.size and root.size are one counter
     * and the methods update it through either name.
     */
    public final CollectionMap root;
    public final CollectionMap owner;
    /**
     * Replaced only by refreshIfEmpty on a top-level view, when it is empty and the map holds a
     * collection for key.
     */
    public Collection delegate;

    public WrappedCollection(CollectionMap ownerObj, Object keyVal, List delegateList, WrappedCollection ancestor) {
        super();
        owner = ownerObj;
        root = ownerObj;
        key = keyVal;
        delegate = delegateList;
        this.ancestor = ancestor;
        ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }


    /**
     * For a sublist, this first refreshes the ancestor and then fails through Failures if the
     * ancestor's collection changed since creation. For a top-level view, it adopts the map's
     * collection only when its own is empty, so values added through another view become visible.
     */
    public final void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
            if (ancestor.delegate != ancestorDelegate) {
                Failures.throwConcurrentModification();
                return;
            }
        } else if (delegate.isEmpty()) {
            Collection newDelegate = (Collection) root.map.get(key);
            if (newDelegate != null) {
                delegate = newDelegate;
            }
        }
    }

    /**
     * Only the top-level view writes to the map, so a sublist's first add registers the whole list
     * under key.
     */
    public final void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
        } else {
            root.map.put(key, delegate);
        }
    }

    public void add(int index, Object element) {
        refreshIfEmpty();
        boolean wasEmpty = delegate.isEmpty();
        ((List) delegate).add(index, element);
        // List.add(int, Object) either inserts or throws, so the count goes up by exactly one
        // without checking a return value.
        owner.size = 1 + owner.size;
        // The key is added only on the empty-to-non-empty transition; later adds find it already
        // in the map.
        if (wasEmpty) {
            addToMap();
        }
    }

    public boolean add(Object obj) {
        refreshIfEmpty();
        boolean emptyBefore = delegate.isEmpty();
        boolean added = delegate.add(obj);
        if (added) {
            root.size = 1 + root.size;
            if (emptyBefore) {
                addToMap();
            }
        }
        return added;
    }

    public boolean addAll(int index, Collection elements) {
        if (elements.isEmpty()) {
            return false;
        }
        // size() performs the refresh here, so oldSize reflects any collection picked up from the
        // map.
        int oldSize = size();
        boolean changed = ((List) delegate).addAll(index, elements);
        if (changed) {
            int newSize = delegate.size();
            // The map total changes by the actual growth: if oldSize is 2 and newSize is 5,
            // owner.size rises by 3.
            owner.size = owner.size + (newSize - oldSize);
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    public boolean addAll(Collection elements) {
        if (elements.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = delegate.addAll(elements);
        if (changed) {
            int newSize = delegate.size();
            root.size = root.size + (newSize - oldSize);
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    /**
     * An empty list returns early without touching the map or the counter.
     */
    public void clear() {
        int currentSize = size();
        if (currentSize == 0) {
            return;
        }
        delegate.clear();
        root.size = root.size - currentSize;
        removeIfEmpty();
    }

    public boolean contains(Object obj) {
        refreshIfEmpty();
        return delegate.contains(obj);
    }

    public boolean containsAll(Collection elements) {
        refreshIfEmpty();
        return delegate.containsAll(elements);
    }

    /**
     * Mirrors addToMap: only the top-level view removes key, and only once its own collection is
     * empty. A sublist's clear removes the key only if the whole list became empty.
     */
    public final void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            root.map.remove(key);
        }
    }

    /**
     * A view equals any object its backing collection equals, so a list holding the same values
     * compares equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        refreshIfEmpty();
        return delegate.equals(obj);
    }

    public Object get(int index) {
        refreshIfEmpty();
        return ((List) delegate).get(index);
    }

    public int hashCode() {
        refreshIfEmpty();
        return delegate.hashCode();
    }

    public int indexOf(Object obj) {
        refreshIfEmpty();
        return ((List) delegate).indexOf(obj);
    }

    public Iterator iterator() {
        refreshIfEmpty();
        return new CheckedIterator(this);
    }

    public int lastIndexOf(Object obj) {
        refreshIfEmpty();
        return ((List) delegate).lastIndexOf(obj);
    }

    public ListIterator listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator(this);
    }

    public ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new WrappedListIterator(this, index);
    }

    public Object remove(int index) {
        refreshIfEmpty();
        Object result = ((List) delegate).remove(index);
        // A successful List.remove(int) always removes one element; an out-of-range index throws
        // before the counter changes.
        owner.size = owner.size - 1;
        removeIfEmpty();
        return result;
    }

    public boolean remove(Object obj) {
        refreshIfEmpty();
        boolean removed = delegate.remove(obj);
        if (removed) {
            root.size = root.size - 1;
            removeIfEmpty();
        }
        return removed;
    }

    public boolean removeAll(Collection elements) {
        if (elements.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = delegate.removeAll(elements);
        if (changed) {
            int newSize = delegate.size();
            // For example, oldSize 5 and newSize 2 adds -3 to the total.
            root.size = root.size + (newSize - oldSize);
            removeIfEmpty();
        }
        return changed;
    }

    public boolean retainAll(Collection elements) {
        // getClass() forces a NullPointerException for a null argument, even when the list is
        // empty.
        elements.getClass();
        int oldSize = size();
        boolean changed = delegate.retainAll(elements);
        if (changed) {
            int newSize = delegate.size();
            root.size = root.size + (newSize - oldSize);
            removeIfEmpty();
        }
        return changed;
    }

    public Object set(int index, Object element) {
        refreshIfEmpty();
        return ((List) delegate).set(index, element);
    }

    public int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    /**
     * The returned sublist shares key and owner, so its changes update the same map entry and
     * counter.
     */
    public List subList(int start, int end) {
        refreshIfEmpty();
        List subList = ((List) delegate).subList(start, end);
        // Anchoring every sublist to the top-level view makes refreshIfEmpty and the map updates
        // resolve in one step instead of walking a chain.
        WrappedCollection parent = ancestor == null ? this : ancestor;
        // RandomAccess sublists get RandomAccessSubList so the result keeps the marker interface.
        if (subList instanceof RandomAccess) {
            return new RandomAccessSubList(owner, key, subList, parent);
        } else {
            return new WrappedCollection(owner, key, subList, parent);
        }
    }

    public String toString() {
        refreshIfEmpty();
        return delegate.toString();
    }
}
