/*
 * An abstract read-only random-access list whose mutators all throw UnsupportedOperationException.
 * Static factories copy or wrap arrays into array-backed lists after checking that no element is
 * null. Subclasses supply size and get. Equality, hashing, searching, iteration and sublists here
 * are all built from those two. Empty results share one empty list instance and one empty iterator
 * instance.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
   /**
    * Shared iterator for any empty list, built over the shared empty array-backed list.
    * listIterator returns it whenever the list is empty.
    */
   public static final ImmutableListIterator EMPTY = new ImmutableListIterator(RegularArrayList.EMPTY2, 0);

   /**
    * Uses the array without copying or checking it, so callers validate first. A zero length
    * returns the shared empty list and ignores the array.
    */
   public static RegularArrayList fromArray(int length, Object[] elements) {
      if (length == 0) {
         return RegularArrayList.EMPTY2;
      }
      return new RegularArrayList(length, elements);
   }

   public static ImmutableList copyOf(Collection collection) {
      // An immutable collection is reused through its list view. If that view reports itself
      // partial, its elements are copied into a new array-backed list.
      if (collection instanceof AbstractImmutableCollection) {
         ImmutableList list = ((AbstractImmutableCollection) collection).asImmutableList();
         if (list.isPartial()) {
            Object[] elements = list.toArray(AbstractImmutableCollection.EMPTY_ARRAY);
            list = fromArray(elements.length, elements);
         }
         return list;
      }
      // Other collections are snapshotted through toArray, so later changes to the source do not
      // show. A null element fails the check.
      Object[] elements = collection.toArray();
      int length = elements.length;
      Preconditions.checkElementsNotNull(length, elements);
      return fromArray(length, elements);
   }

   public static RegularArrayList ofArray(Object[] elements) {
      if (elements.length == 0) {
         return RegularArrayList.EMPTY2;
      }
      // Cloned so later writes to the caller's array cannot change the list.
      Object[] copy = elements.clone();
      int length = copy.length;
      Preconditions.checkElementsNotNull(length, copy);
      return fromArray(length, copy);
   }

   public static RegularArrayList ofOne(Object element) {
      Object[] elements = {element};
      Preconditions.checkElementsNotNull(1, elements);
      return fromArray(1, elements);
   }

   public static RegularArrayList ofTwo(Object first, Object second) {
      Object[] elements = {first, second};
      Preconditions.checkElementsNotNull(2, elements);
      return fromArray(2, elements);
   }

   public static RegularArrayList ofFive(Long first, Long second, Long third, Long fourth, Long fifth) {
      Object[] elements = {first, second, third, fourth, fifth};
      Preconditions.checkElementsNotNull(5, elements);
      return fromArray(5, elements);
   }

   @SafeVarargs
   public static RegularArrayList ofMany(Object e0, Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object e7, Object e8, Object e9, Object e10, Object e11, Object... others) {
      int length = others.length;
      int total = length + 12;
      Object[] elements = new Object[total];
      elements[0] = e0;
      elements[1] = e1;
      elements[2] = e2;
      elements[3] = e3;
      elements[4] = e4;
      elements[5] = e5;
      elements[6] = e6;
      elements[7] = e7;
      elements[8] = e8;
      elements[9] = e9;
      elements[10] = e10;
      elements[11] = e11;
      System.arraycopy(others, 0, elements, 12, length);
      Preconditions.checkElementsNotNull(total, elements);
      return fromArray(total, elements);
   }

   @Override
   public int copyInto(int offset, Object[] target) {
      int size = this.size();

      for (int i = 0; i < size; ++i) {
         target[offset + i] = this.get(i);
      }

      return offset + size;
   }

   @Override
   @Deprecated
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean addAll(int index, Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean contains(Object element) {
      return this.indexOf(element) >= 0;
   }

   @Override
   public final boolean equals(Object other) {
      // Two lists are equal when their sizes match and their elements are equal in order.
      // Random-access lists are compared by index, others by stepping both iterators.
      if (other != this) {
         if (other instanceof List) {
            List list = (List) other;
            int size = this.size();
            if (size == list.size()) {
               if (list instanceof RandomAccess) {
                  for (int i = 0; i < size; ++i) {
                     if (!Objects2.areEqual(this.get(i), list.get(i))) {
                        return false;
                     }
                  }
                  return true;
               }

               ImmutableListIterator ours = this.listIterator(0);
               Iterator theirs = list.iterator();
               // The loop ends in one of three ways. If ours runs out, the lists are equal only if
               // theirs is also done. If theirs runs out first, or a pair differs, the method
               // falls through to false.
               do {
                  if (!ours.hasNext()) {
                     return !theirs.hasNext();
                  }
               } while (theirs.hasNext() && Objects2.areEqual(ours.next(), theirs.next()));
            }
         }
         return false;
      }
      return true;
   }

   @Override
   @Deprecated
   public final ImmutableList asImmutableList() {
      return this;
   }

   @Override
   public final ReadOnlyIterator iteratorView() {
      return this.listIterator(0);
   }

   @Override
   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for (int i = 0; i < size; ++i) {
         // Follows the List.hashCode formula. For example, elements 1 and 2 give (31+1)*31+2 =
         // 994.
         hash = hash * 31 + this.get(i).hashCode();
      }

      return hash;
   }

   @Override
   public final int indexOf(Object element) {
      // A null argument returns -1 without searching.
      if (element == null) {
         return -1;
      }
      int size = this.size();

      for (int i = 0; i < size; ++i) {
         if (element.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public ImmutableList subList(int fromIndex, int toIndex) {
      // Bounds are checked first. A range covering the whole list returns this list, and an empty
      // range returns the shared empty list. Any other range returns a sublist wrapping this list.
      IndexChecks.checkRange(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      if (length == this.size()) {
         return this;
      }
      if (length == 0) {
         return RegularArrayList.EMPTY2;
      }
      return new ImmutableSubList(this, fromIndex, length);
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (element == null) {
         return -1;
      }
      for (int i = this.size() - 1; i >= 0; --i) {
         if (element.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   @Deprecated
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final ImmutableListIterator listIterator(int index) {
      // index may equal size, which places the cursor after the last element. An empty list gets
      // the shared EMPTY iterator.
      IndexChecks.checkPosition(index, this.size());
      if (this.isEmpty()) {
         return EMPTY;
      }
      return new ImmutableListIterator(this, index);
   }

   @Override
   @Deprecated
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }
}
