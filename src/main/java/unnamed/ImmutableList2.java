/*
 * Base of an immutable, random-access List whose subclasses supply get and size, while the
 * positional mutators here throw UnsupportedOperationException. Static factories reject null
 * elements and go through ofArray, which hands back the shared empty list for size zero.
 * Searching, equality, hashing and iteration are all built on get(int), so SubList only has to
 * remap indexes onto the enclosing list. Builder collects elements in a growable array and shares
 * that array with each list it builds, copying it before the next add so earlier results stay
 * unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList2<E> extends ImmutableCollection2<E> implements List<E>, RandomAccess {
    /**
     * Returned by listIterator for every empty list; it is built over ArrayImmutableList.EMPTY at
     * position 0.
     */
    public static final ElementIterator EMPTY = new ElementIterator<>(ArrayImmutableList.EMPTY, 0);

    /**
     * Size zero gives the shared empty list whatever objArr holds. objArr may be longer than i, as
     * Builder.build passes its whole buffer along with the current size.
     */
    public static ArrayImmutableList ofArray(int i, Object[] objArr) {
        if (i == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ArrayImmutableList<>(i, objArr);
    }

    public static ArrayImmutableList of(Long l, Long l2, Long l3, Long l4, Long l5) {
        Object[] objArr = {l, l2, l3, l4, l5};
        // Nulls are rejected before wrapping, because indexOf, contains and hashCode rely on
        // elements never being null.
        Preconditions.checkElementsNotNull(objArr.length, objArr);
        return ofArray(5, objArr);
    }

    public static ArrayImmutableList of(Object obj) {
        Object[] objArr = {obj};
        Preconditions.checkElementsNotNull(objArr.length, objArr);
        return ofArray(1, objArr);
    }

    public static <E> ImmutableList2<E> copyOf(Collection<? extends E> collection) {
        // An immutable collection is reused through its list view instead of being copied.
        if (collection instanceof ImmutableCollection2) {
            ImmutableList2 list = ((ImmutableCollection2) collection).asList();
            // A partial view such as SubList is copied into a new array, so the result holds only
            // the view's elements rather than a window onto its parent's array.
            if (list.isPartialView()) {
                Object[] array = list.toArray(ImmutableCollection2.EMPTY_ARRAY);
                return ofArray(array.length, array);
            }
            return list;
        }
        // Any other collection is snapshotted by toArray, so later changes to it do not show in
        // the result.
        Object[] array2 = collection.toArray();
        Preconditions.checkElementsNotNull(array2.length, array2);
        return ofArray(array2.length, array2);
    }

    @Override // unnamed.ImmutableCollection2
    @Deprecated
    public final ImmutableList2<E> asList() {
        return this;
    }

    @Override // java.util.List
    @Deprecated
    public final void add(int i, E e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        // Null is never found, since indexOf returns -1 for it.
        return indexOf(obj) >= 0;
    }

    @Override // java.util.Collection, java.util.Iterable, java.util.List
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return listIterator(0);
    }

    public final boolean equals(Object obj) {
        // Any List with the same elements in the same order is equal, whatever its class.
        if (obj != this) {
            if (!(obj instanceof List)) {
                return false;
            }
            List list = (List) obj;
            int size = size();
            if (size != list.size()) {
                return false;
            }
            // Indexed comparison for random-access lists; the sizes already match, so both reads
            // stay in range.
            if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!Objects2.equal(get(i), list.get(i))) {
                        return false;
                    }
                }
            } else {
                Iterator<E> it = iterator();
                Iterator it2 = list.iterator();
                while (it.hasNext()) {
                    // If the other list runs out first, it holds fewer elements.
                    if (!it2.hasNext() || !Objects2.equal(it.next(), it2.next())) {
                        return false;
                    }
                }
                // Equal only if the other iterator is exhausted too.
                return !it2.hasNext();
            }
        }
        return true;
    }

    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Standard List hash: 31 × previous + element hash. The double complement leaves the
            // sum unchanged. Example: for [1L, 2L], 1 becomes 31 + 1 = 32, then 32 × 31 + 2 = 994.
            i = ~(~(get(i2).hashCode() + (i * 31)));
        }
        return i;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // Elements are never null, so a null query returns -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end so the highest matching index wins.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    public ListIterator listIterator() {
        return listIterator(0);
    }

    public final ElementIterator listIterator(int i) {
        // The position is checked against size() first. An empty list then gets the shared EMPTY
        // iterator instead of a new one.
        IndexChecks.checkPosition(i, size());
        if (isEmpty()) {
            return EMPTY;
        }
        return new ElementIterator(this, i);
    }

    @Override // java.util.List
    @Deprecated
    public final E remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final E set(int i, E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyInto(int i, Object[] objArr) {
        // Writes the elements into objArr from index i on and returns the next free slot. Example:
        // size 2 at i = 3 fills slots 3 and 4 and returns 5.
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    public ImmutableList2<E> subList(int i, int i2) {
        // Example: on a list of size 10, subList(2, 5) gives a SubList with offset 2 and length 3.
        // subList(0, 10) returns this, and subList(4, 4) returns the shared empty list.
        IndexChecks.checkRange(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new SubList(i, i3);
    }

    /**
     * View over a slice of the enclosing list that holds only an offset and a length; reads go
     * through the enclosing list's get.
     */
    public final class SubList extends ImmutableList2<E> {
        public final transient int offset;
        public final transient int length;

        @Override // unnamed.ImmutableCollection2
        public final boolean isPartialView() {
            return true;
        }

        @Override
        public final Iterator<E> iterator() {
            return listIterator(0);
        }

        @Override
        public final ListIterator<E> listIterator() {
            return listIterator(0);
        }

        @Override // java.util.Collection
        public final int size() {
            return this.length;
        }

        @Override // unnamed.ImmutableCollection2
        public final Object[] internalArray() {
            return ImmutableList2.this.internalArray();
        }

        @Override // unnamed.ImmutableCollection2
        public final int internalArrayEnd() {
            // Bounds within the shared backing array are the enclosing list's start plus offset,
            // then plus length. Example: start 0, offset 2 and length 3 cover [2, 5).
            return ImmutableList2.this.internalArrayStart() + this.offset + this.length;
        }

        @Override // unnamed.ImmutableCollection2
        public final int internalArrayStart() {
            return ImmutableList2.this.internalArrayStart() + this.offset;
        }

        public SubList(int i, int i2) {
            this.offset = i;
            this.length = i2;
        }

        @Override // java.util.List
        public final E get(int i) {
            // The index is checked against the view's own length before offset is added, so a view
            // cannot read past its slice into the rest of the enclosing list.
            IndexChecks.checkIndex(i, this.length);
            int i2 = i + this.offset;
            return ImmutableList2.this.get(i2);
        }

        @Override // unnamed.ImmutableList2, java.util.List
        public final ImmutableList2<E> subList(int i, int i2) {
            // Nested views are re-based onto the enclosing list rather than stacked. Example: a
            // view with offset 2 asked for subList(1, 2) becomes the enclosing list's subList(3,
            // 4).
            IndexChecks.checkRange(i, i2, this.length);
            int i3 = this.offset;
            return ImmutableList2.this.subList(i + i3, i2 + i3);
        }
    }

    /**
     * List iterator that reads each element through the list's get(int).
     */
    public static final class ElementIterator<E> extends IndexedListIterator<E> {
        public final ImmutableList2<E> list;

        public ElementIterator(ImmutableList2<E> immutableList2, int i) {
            // The size is fixed when the iterator is made; since the list cannot change, it stays
            // valid.
            super(immutableList2.size(), i);
            this.list = immutableList2;
        }

        @Override // unnamed.IndexedListIterator
        public final E elementAt(int i) {
            return this.list.get(i);
        }
    }

    public static final class Builder<E> extends ImmutableCollection2.ArrayBuilder<E> {

        public Builder() {
            // Starts with room for 4 elements.
            KvLog.checkNonnegative(4, "initialCapacity");
            this.contents = new Object[4];
            this.size = 0;
        }

        public final void add(Object obj) {
            // Throws NullPointerException on null before any state changes.
            obj.getClass();
            int i = this.size + 1;
            Object[] objArr = this.contents;
            // Growing makes a new array anyway, so a pending forced copy is dropped. Without
            // growth, a forced copy clones the buffer so that a list already built from it keeps
            // its contents.
            if (objArr.length < i) {
                this.contents = Arrays.copyOf(objArr, ImmutableCollection2.BaseBuilder.expandedCapacity(objArr.length, i));
                this.forceCopy = false;
            } else if (this.forceCopy) {
                this.contents = objArr.clone();
                this.forceCopy = false;
            }
            Object[] objArr2 = this.contents;
            int i2 = this.size;
            this.size = i2 + 1;
            objArr2[i2] = obj;
        }

        public final ArrayImmutableList build() {
            // The built list shares contents. Setting forceCopy makes the next add copy first, so
            // later adds never write into that list's array.
            this.forceCopy = true;
            Object[] objArr = this.contents;
            return ImmutableList2.ofArray(this.size, objArr);
        }
    }
}
