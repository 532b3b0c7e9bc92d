/*
 * A comparator that orders values by their own compareTo and rejects nulls.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends BaseOrdering implements Serializable {
   public static final NaturalOrdering INSTANCE = new NaturalOrdering();

   @Override
   public final int compare(Object left, Object right) {
      Comparable first = (Comparable) left;
      Comparable second = (Comparable) right;
      // The getClass calls throw NullPointerException for a null on either side before any
      // comparison.
      first.getClass();
      second.getClass();
      return first.compareTo(second);
   }

   @Override
   public final String toString() {
      return "Ordering.natural()";
   }
}
