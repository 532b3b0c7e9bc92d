/*
 * Deferred row selection: when run, it selects the stored position in the recycler view only if
 * the controller's item list still has more items than that position.
 */
package unnamed;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class SelectPositionRunnable implements Runnable {
   public final int position;
   public final DpadListController adapter;
   public final DpadRecyclerView recyclerView;

   public SelectPositionRunnable(int position, DpadListController adapter, DpadRecyclerView recyclerView) {
      this.position = position;
      this.adapter = adapter;
      this.recyclerView = recyclerView;
   }

   @Override
   public final void run() {
      int size = this.adapter.items.size();
      // Covers the list shrinking between posting and running; for example, position 5 with 5
      // items is skipped.
      if (this.position < size) {
         this.recyclerView.setSelectedPosition(this.position);
      }

   }
}
