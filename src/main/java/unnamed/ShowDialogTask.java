/*
 * Passes a VodItem to the host's itemHandler when run, but only while the optional activity is
 * still alive and not finishing, the item is non-null, and the host's view is attached to a
 * window. Otherwise it returns without doing anything, and any exception goes to
 * TaskUtils.logBugAndToast.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ShowDialogTask implements Runnable {
   public final WeakReference activityRef;
   public final VodItem item;
   public final ItemHost host;

   public ShowDialogTask(WeakReference activityRef, VodItem item, ItemHost host) {
      super();
      this.activityRef = activityRef;
      this.item = item;
      this.host = host;
   }

   @Override
   public final void run() {
      ItemHost host = this.host;

      try {
         WeakReference activityRef = this.activityRef;
         // A null reference skips the activity check. A collected or finishing activity stops the
         // task.
         if (activityRef != null) {
            Activity activity = (Activity)activityRef.get();
            if (activity == null) {
               return;
            }

            if (activity.isFinishing()) {
               return;
            }
         }

         VodItem item = this.item;
         if (item == null) {
            return;
         }

         // A detached view means the host is no longer on screen, so the item is dropped rather
         // than handled.
         if (host.view.isAttachedToWindow()) {
            host.itemHandler.handle(item);
         }

         return;
      } catch (Exception e) {
         SynchronizedLazyImpl handler = TaskUtils.mainHandler;
         TaskUtils.logBugAndToast(e, null);
      }
   }
}
