package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class CollectElementsFunction extends Lambda implements Function2 {
   public static final CollectElementsFunction INSTANCE = new CollectElementsFunction(2);

   @Override
   public final Object invoke(Object state, Object element) {
      ThreadState threadState = (ThreadState) state;
      ElementContext.Element2 contextElement = (ElementContext.Element2) element;
      if (contextElement instanceof ThreadStateElement) {
         ThreadStateElement stateElement = (ThreadStateElement) contextElement;
         ElementContext context = threadState.context;
         Object value = stateElement.update();
         Object[] values = threadState.values;
         int index = threadState.index;
         values[index] = value;
         ThreadStateElement<Object>[] elements = threadState.elements;
         threadState.index = index + 1;
         elements[index] = stateElement;
      }
      return threadState;
   }

   public CollectElementsFunction(int arity) {
      super(arity);
   }
}
