/*
 * Installs and restores per-thread state for the ThreadStateElements of an ElementContext.
 * prepareContext counts them, then returns a marker when there are none, the update() result when
 * there is one, or a PendingValues filled by collectElementsFn. restoreState must get that
 * returned object with the same context.
 */
package unnamed;

public final class CoroutineUtils {
   public static final MarkerSymbol noThreadElements = new MarkerSymbol("NO_THREAD_ELEMENTS", 2);
   public static final CountElementsFunction countElementsFn = CountElementsFunction.INSTANCE;
   public static final FindFirstElementFunction findFirstElementFn = FindFirstElementFunction.INSTANCE;
   public static final CollectElementsFunction collectElementsFn = CollectElementsFunction.INSTANCE;

   /**
    * Undoes prepareContext: the marker does nothing, a single value makes it refold the context to
    * find the one element, and a PendingValues has its observers restored from last to first.
    */
   public static final void restoreState(ElementContext context, Object state) {
      if (state != noThreadElements) {
         if (!(state instanceof PendingValues)) {
            ((ThreadStateElement) context.fold(null, findFirstElementFn)).restore();
            return;
         }
         PendingValues threadState = (PendingValues) state;
         ThreadStateElement<Object>[] elements = threadState.observers;
         int i = elements.length - 1;
         if (i >= 0) {
            // Restore in reverse order of installation.
            while (true) {
               int next = i - 1;
               ThreadStateElement<Object> element = elements[i];
               Object oldValue = threadState.values[i];
               element.restore();
               if (next < 0) {
                  return;
               }
               i = next;
            }
         }
      }
   }

   public static final Object prepareContext(ElementContext context, Object state) {
      Integer zero = 0;
      if (state == null) {
         // Without a given count the fold yields 0, the lone ThreadStateElement, or an Integer of
         // two or more.
         state = context.fold(zero, countElementsFn);
      }
      // Identity works here because the fold returns the very zero object it started with when no
      // element matches.
      if (state == zero) {
         return noThreadElements;
      }
      if (state instanceof Integer) {
         return context.fold(new PendingValues(context, ((Number) state).intValue()), collectElementsFn);
      }
      return ((ThreadStateElement) state).update();
   }
}
