/*
 * Fold step that yields the first ThreadStateElement in a context: once the accumulator holds one
 * it is passed through untouched, otherwise a matching element replaces the null start and any
 * other element leaves null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class FindFirstElementFunction extends Lambda implements Function2 {
   public static final FindFirstElementFunction INSTANCE = new FindFirstElementFunction(2);

   @Override
   public final Object invoke(Object found, Object element) {
      ThreadStateElement current = (ThreadStateElement) found;
      ElementContext.Element2 contextElement = (ElementContext.Element2) element;
      if (current != null) {
         return current;
      }
      if (contextElement instanceof ThreadStateElement) {
         return (ThreadStateElement) contextElement;
      }
      return null;
   }

   public FindFirstElementFunction(int arity) {
      super(arity);
   }
}
