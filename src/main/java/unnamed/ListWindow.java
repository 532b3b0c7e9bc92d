/*
 * Holds a list of items together with a start and end time in milliseconds, as one immutable
 * value.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ListWindow {
   public final ImmutableList items;
   public final long startMillis;
   public final long endMillis;

   public ListWindow(long startMillis, long endMillis, List list) {
      // Copying means later changes to the caller's list do not show here; Guava's copyOf throws
      // on null elements.
      this.items = ImmutableList.copyOf(list);
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }
}
