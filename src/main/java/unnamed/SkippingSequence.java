/*
 * Lazily skips the first count items of another sequence. take and drop fold into a single range
 * or skip over the original source when the combined index fits in an int, and otherwise wrap this
 * sequence. Iteration discards the skipped items only on the first hasNext or next call.
 */
package unnamed;

import java.util.Iterator;

public final class SkippingSequence<T> implements ItemSequence<T>, SkipTakeSequence<T> {
   public final int count;
   public final ItemSequence<T> source;
   public SkippingSequence(ItemSequence<? extends T> source, int count) {
      this.source = (ItemSequence<T>)source;
      this.count = count;
      // A negative count is rejected, so every instance holds a count of zero or more.
      if (count < 0) {
         ResultHelper.throwIllegalArgument(count, 46, "count must be non-negative, but was ");
         throw null;
      }
   }

   @Override
   public final ItemSequence<T> take(int n) {
      int count = this.count;
      // A sum past Integer.MAX_VALUE wraps negative and selects the wrapping form. Example: a skip
      // of 5 followed by take 3 becomes a range from 5 to 8 over the source.
      int end = count + n;
      if (end < 0) {
         return new LimitedSequence<>(this, n);
      } else {
         ItemSequence<T> source = this.source;
         return new RangeSequence<>(source, count, end);
      }
   }
   @Override
   public final ItemSequence<T> drop(int n) {
      // Example: dropping 3 from a skip of 5 becomes a single skip of 8 over the source.
      int total = this.count + n;
      if (total < 0) {
         return new SkippingSequence<>(this, n);
      } else {
         ItemSequence<T> source = this.source;
         return new SkippingSequence<>(source, total);
      }
   }
   @Override
   public final Iterator<T> iterator() {
      final class DropIterator implements Iterator<T>, IterMarker {
         public final Iterator<T> iterator;
         public int left;

         public DropIterator(SkippingSequence<T> sequence) {
            this.iterator = sequence.source.iterator();
            this.left = sequence.count;
         }

         @Override
         public final boolean hasNext() {
            // Skipping stops early when the source ends; left then stays positive, and later calls
            // find the source empty.
            while(this.left > 0 && this.iterator.hasNext()) {
               this.iterator.next();
               --this.left;
            }

            return iterator.hasNext();
         }
         @Override
         public final T next() {
            while(this.left > 0 && this.iterator.hasNext()) {
               this.iterator.next();
               --this.left;
            }

            return iterator.next();
         }
         @Override
         public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }

      return new DropIterator(this);
   }
}
