/*
 * Fold step that fills a PendingValues buffer: for each ThreadStateElement met in the context it
 * stores that element's update() result and the element itself at the next free slot, then returns
 * the same buffer for the next step.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class CollectElementsFunction extends Lambda implements Function2 {
   public static final CollectElementsFunction INSTANCE = new CollectElementsFunction(2);

   @Override
   public final Object invoke(Object state, Object element) {
      PendingValues threadState = (PendingValues) state;
      ElementContext.Element2 contextElement = (ElementContext.Element2) element;
      if (contextElement instanceof ThreadStateElement) {
         ThreadStateElement stateElement = (ThreadStateElement) contextElement;
         ElementContext context = threadState.owner;
         Object value = stateElement.update();
         Object[] values = threadState.values;
         int index = threadState.pendingCount;
         values[index] = value;
         ThreadStateElement<Object>[] elements = threadState.observers;
         // pendingCount advances between the two writes, so values and observers share one index
         // per element; both arrays must already hold as many slots as there are elements.
         threadState.pendingCount = index + 1;
         elements[index] = stateElement;
      }
      return threadState;
   }

   public CollectElementsFunction(int arity) {
      super(arity);
   }
}
