package unnamed;

import android.app.Activity;
import android.os.Handler;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

public final class ExitHelper {
   public static Boolean cachedFlag;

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
         long delay = (long)Integer.valueOf(-1);
         if (delay <= 0L) {
            ((Handler)Log2.mainHandler.getValue()).post(task);
         } else {
            ((Handler)Log2.mainHandler.getValue()).postDelayed(task, delay);
         }

      }
   }
}
