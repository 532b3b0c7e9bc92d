/*
 * Builds a collection in an array that grows on demand. Each add first reserves room beyond the
 * current size, then writes at index size. addAll copies directly from immutable collections and
 * adds other elements one by one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/** Collects elements into an internal array that is copied when it must grow or when forceCopy is set. */
public class ArrayBasedBuilder extends SerialBase {

  public final void ensureCapacity(int minCapacity) {
    int oldCapacity = contents.length;
    // Asks for room for the current size plus the extra count, with SerialBase.growCapacity
    // deciding the new length.
    int newCapacity = SerialBase.growCapacity(oldCapacity, size + minCapacity);
    // When forceCopy is set, the array is copied even if its length does not change, so later
    // writes go into a fresh array; the flag is then cleared.
    if (newCapacity > oldCapacity || forceCopy) {
      contents = Arrays.copyOf(contents, newCapacity);
      forceCopy = false;
    }
  }

  public final void add(Object element) {
    // Calling getClass makes a null element throw NullPointerException before anything is stored.
    element.getClass();
    ensureCapacity(1);
    contents[size++] = element;
  }

  public final void addAll(Iterable<? extends Object> elements) {
    if (elements instanceof Collection) {
      Collection<?> collection = (Collection<?>) elements;
      ensureCapacity(collection.size());
      if (collection instanceof AbstractImmutableCollection) {
        AbstractImmutableCollection<?> list = (AbstractImmutableCollection) collection;
        Object[] copyArr = contents;
        // copyInto writes from index size onward and returns the new element count.
        size = list.copyInto(size, copyArr);
        return;
      }
    }

    Iterator iterator = elements.iterator();
    while (iterator.hasNext()) {
      // Elements from other iterables go through wrap one at a time.
      wrap(iterator.next());
    }
  }

  public ArrayBasedBuilder(int initialCapacity) {
    super(18);
    // A negative initial capacity is rejected; zero is allowed, and the array then grows on the
    // first add.
    CollectPreconditions.checkNonNegative(initialCapacity, "initialCapacity");
    contents = new Object[initialCapacity];
    size = 0;
  }
  public Object[] contents;
  public int size;
  public boolean forceCopy;
}
