/*
 * Refreshes a PlayerActivity when posted, unless the view it may track has been garbage-collected
 * or detached from its window. After the refresh, if the playerSetting preference reads false, it
 * sets the activity's nextActionTime to the current time plus TaskUtils.retryDelay. Any exception
 * is handed to TaskUtils.logBugAndToast so that it never escapes the posting thread.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class ActivityVisibilityTask implements Runnable {
   public final WeakReference viewRef;
   public final PlayerActivity activity;

   public ActivityVisibilityTask(WeakReference viewRef, PlayerActivity activity) {
      super();
      this.viewRef = viewRef;
      this.activity = activity;
   }

   @Override
   public final void run() {
      PlayerActivity activity = this.activity;

      try {
         WeakReference viewRef = this.viewRef;
         // A null reference means no view is tracked, so the refresh runs without a visibility
         // check.
         if (viewRef != null) {
            View view = (View)viewRef.get();
            if (view == null || !view.isAttachedToWindow()) {
               return;
            }
         }

         PlayerActivity.refresh(activity, true);
         if (!Prefs.playerSetting.get(true)) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            activity.nextActionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
         }

         return;
      } catch (Exception e) {
         SynchronizedLazyImpl handler = TaskUtils.mainHandler;
         TaskUtils.logBugAndToast(e, null);
         return;
      }
   }
}
