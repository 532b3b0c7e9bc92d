/*
 * Fold step from 0 that counts ThreadStateElements but keeps the element itself while only one is
 * seen, ending as 0, that element, or a count of two or more.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class CountElementsFunction extends Lambda implements Function2 {
   public static final CountElementsFunction INSTANCE = new CountElementsFunction(2);

   @Override
   public final Object invoke(Object count, Object element) {
      ElementContext.Element2 contextElement = (ElementContext.Element2) element;
      if (contextElement instanceof ThreadStateElement) {
         Integer current;
         // A non-Integer accumulator is the kept element and counts as 1, so the second match
         // returns 2.
         if (count instanceof Integer) {
            current = (Integer) count;
         } else {
            current = null;
         }
         int value;
         if (current != null) {
            value = current;
         } else {
            value = 1;
         }
         if (value == 0) {
            return contextElement;
         }
         return value + 1;
      }
      return count;
   }

   public CountElementsFunction(int arity) {
      super(arity);
   }
}
