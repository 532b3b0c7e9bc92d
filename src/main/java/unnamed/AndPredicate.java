/*
 * Combines a list of Predicate2 objects with logical AND, and gives value equality, hashing and a
 * readable text form based on that list. test walks the list in order and needs every element to
 * be a Predicate2. equals and hashCode both use only the list, so two instances over equal lists
 * are interchangeable as map keys.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Serializable, Predicate2 {
   public final List predicates;

   public AndPredicate(List predicates) {
      this.predicates = predicates;
   }

   @Override
   public final boolean test(Object input) {
      // Stops at the first element that rejects the input, so later predicates are not run; an
      // empty list returns true.
      for(int i = 0; i < this.predicates.size(); ++i) {
         if (!((Predicate2)this.predicates.get(i)).test(input)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj instanceof AndPredicate) {
         AndPredicate that = (AndPredicate)obj;
         return this.predicates.equals(that.predicates);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The fixed offset keeps this hash different from the bare list's hash while staying
      // consistent with equals.
      return this.predicates.hashCode() + 306654252;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("Predicates.and(");
      boolean first = true;

      Object item;
      // The item is appended in the loop's update clause, after the comma check, so [a, b] prints
      // "Predicates.and(a,b)" and an empty list prints "Predicates.and()".
      for(Iterator iterator = this.predicates.iterator(); iterator.hasNext();
         sb.append(item)
      ) {
         item = iterator.next();
         if (!first) {
            sb.append(',');
         }

         first = false;
      }

      return sb.append(')').toString();
   }
}
