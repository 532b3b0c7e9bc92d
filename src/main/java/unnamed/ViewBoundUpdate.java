/*
 * A main-thread task that hands a prepared item list to a PlaylistLoader. When a view reference is
 * given, the list is dropped if that view is gone or no longer attached. The loader refreshes at
 * once only when it has no pending items. Errors are logged instead of thrown.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ViewBoundUpdate implements Runnable {
   public final WeakReference viewRef;
   public final PlaylistLoader loader;
   public final ArrayList items;

   public ViewBoundUpdate(WeakReference viewRef, PlaylistLoader loader, ArrayList items) {
      this.viewRef = viewRef;
      this.loader = loader;
      this.items = items;
   }

   @Override
   public final void run() {
      PlaylistLoader loader = this.loader;
      try {
         Reference viewRef = this.viewRef;
         // A null reference means no view is tied to the update, so the list is always applied.
         if (viewRef != null) {
            View view = (View) viewRef.get();
            if (view == null || !view.isAttachedToWindow()) {
               return;
            }
         }
         loader.entries = this.items;
         // When items are still pending, the new entries are stored but no refresh starts here.
         if (loader.pendingItems.isEmpty()) {
            loader.update(false);
         }
      } catch (Exception e) {
         SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
         TaskUtils.logError(e, null);
      }
   }
}
