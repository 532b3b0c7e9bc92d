/*
 * Shows search results from a posted task only while the activity can still take them. run reads
 * the weak reference and returns early when the activity is gone or finishing; otherwise it hands
 * the entries and options to the panel with an empty first argument. A null reference skips the
 * check entirely. Any exception is logged instead of thrown.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public final class ActivityGuardedRunnable implements Runnable {
   public final WeakReference activityRef;
   public final SearchResultsPanel dialogHelper;
   public final List entries;
   public final Map options;
   public ActivityGuardedRunnable(WeakReference activityRef, SearchResultsPanel dialogHelper, List entries, Map options) {
      this.activityRef = activityRef;
      this.dialogHelper = dialogHelper;
      this.entries = entries;
      this.options = options;
   }
   @Override
   public final void run() {
      try {
         Reference ref = this.activityRef;
         if (ref != null) {
            Activity activity = (Activity)ref.get();
            // Skip when the activity is gone or closing.
            if (activity == null || activity.isFinishing()) {
               return;
            }
         }

         dialogHelper.showSearchResults("", entries, options);

      } catch (Exception e) {
          SynchronizedLazyImpl handler = TaskUtils.mainHandler;
          TaskUtils.logError(e, null);
      }

   }
}
