/*
 * Wraps an iterator and maps each element on the way out, either to a map entry's value or through
 * the subclass's transform, while hasNext and remove pass straight through.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class TransformingIterator implements Iterator {
  // 0 yields map entry values, any other mode applies transform()
  public final int mode;
  
  public final Iterator iterator;
  
  public TransformingIterator(Iterator paramIterator, int paramInt) {
    this.mode = paramInt;
    // getClass() makes a null iterator fail here with NullPointerException rather than at first
    // use.
    paramIterator.getClass();
    this.iterator = paramIterator;
  }
  
  public abstract Object transform(Object paramObject);
  
  @Override
  public final boolean hasNext() {
    return this.iterator.hasNext();
  }
  
  @Override
  public final Object next() {
    switch (this.mode) {
      case 0:
        // In mode 0 every element must be a Map.Entry, or the cast throws ClassCastException.
        return ((Map.Entry)this.iterator.next()).getValue();
      default:
        return transform(this.iterator.next());
    }
  }
  
  @Override
  public final void remove() {
    this.iterator.remove();
  }
}
