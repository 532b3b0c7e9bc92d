/*
 * Read-only iterator over a StringCollection's items; the underlying iterator is taken once, when
 * the object is built.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
   public final Iterator<String> iterator;

   public StringIterator(StringCollection container) {
      this.iterator = container.items.iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      return this.iterator.next();
   }

   @Override
   public final void remove() {
      // Removal is refused, so the collection cannot change through this iterator.
      throw new UnsupportedOperationException();
   }
}
