/*
 * Closes the current activity once when the CLOSE_PENDING preference is set. It also holds Boolean
 * caches of preferences that other screens read once. finishActivity reads the flag a single time,
 * with true as the default, and clears both the preference and the cache before it acts. It then
 * posts a task to the main handler. On a MainActivity that task closes the controller, and on
 * other activities it calls finish. Failures are reported, not thrown.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

public final class ExitHelper {
   /**
    * Caches CLOSE_PENDING. It is null until the first read.
    */
   public static Boolean cachedFlag;
   /** The legacy-mode preference, read once (ChannelMenu). */
   public static Boolean legacyMode;
   /** A settings toggle read once by the settings labels (SettingsLabelResolver). */
   public static Boolean cachedToggle;
   /** The hidden-items preference, read once (ActionCallable). */
   public static Boolean hidden;

   public static void finishActivity(Activity activity) {
      Boolean flag = cachedFlag;
      boolean enabled;
      if (flag != null) {
         enabled = flag;
      } else {
         enabled = PrefKeys.CLOSE_PENDING.getBoolean(true);
         cachedFlag = enabled;
      }

      if (enabled) {
         Boolean disabled = Boolean.FALSE;
         // Clearing before the task is posted means a second call finds false and does nothing.
         PrefKeys.TrackingState.save(PrefKeys.trackingState, PrefKeys.CLOSE_PENDING, disabled);
         cachedFlag = disabled;
         Runnable task = () -> {
            try {
               if (activity instanceof MainActivity) {
                  MainController controller = ((MainActivity) activity).getController();
                  if (controller != null) {
                     controller.close();
                  }
                  return;
               }
               activity.finish();
            } catch (Exception e) {
               Log2.report(e, null);
            }
         };
         // The delay is -1 here, so the task is posted with no delay.
         long delay = (long)Integer.valueOf(-1);
         if (delay <= 0L) {
            ((Handler)Log2.mainHandler.getValue()).post(task);
         } else {
            ((Handler)Log2.mainHandler.getValue()).postDelayed(task, delay);
         }

      }
   }
}
