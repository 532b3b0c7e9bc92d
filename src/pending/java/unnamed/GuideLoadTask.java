package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Applies a loaded channel list to the guide on the UI thread and selects the requested channel.
 */
public final class GuideLoadTask implements Runnable {
   public final WeakReference viewRef;
   public final GuideDialog dialog;
   public final List items;
   public final Category group;
   public final Channel channel;

   public GuideLoadTask(WeakReference viewRef, GuideDialog dialog, List items, Category group, Channel channel) {
      this.viewRef = viewRef;
      this.dialog = dialog;
      this.items = items;
      this.group = group;
      this.channel = channel;
   }

   @Override
   public final void run() {
      List itemList = this.items;
      GuideDialog owner = this.dialog;
      try {
         View view = (View) this.viewRef.get();
         // The view is held weakly. A load that finishes after the list is detached or collected
         // is dropped.
         if (view == null || !view.isAttachedToWindow()) {
            return;
         }

         GuideState state = owner.guideState;
         Category category = this.group;
         // The generation bump and cache resets come before the new items, so rows drawn
         // afterwards do not reuse entries cached for the old list.
         state.generation.incrementAndGet();
         state.itemCache.reset();
         state.rowCache.reset();
         state.items = itemList;
         state.group = category;
         int row = 0;
         state.selectedRow = 0;
         state.selectedItem = null;
         RecyclerView.Adapter adapter = owner.adapter;
         adapter.notifyDataSetChanged();
         Channel target = this.channel;
         if (target != null) {
            // A target channel missing from the new list leaves row 0 selected.
            int index = itemList.indexOf(target);
            if (index >= 0) {
               row = index;
            }
         }

         GuideState current = owner.guideState;
         long now = System.currentTimeMillis() + TaskUtils.timeOffset;
         current.lastUpdateTime = Math.max(now, owner.guideState.windowOrigin);
         owner.scrollToRow(row);
         RecyclerView list = owner.recyclerView;
         list.l0(row);
      } catch (Exception e) {
         TaskUtils.logError(e, null);
      }
   }
}
