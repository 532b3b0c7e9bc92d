/*
 * Keeps one lazily created controller that starts or stops FrameTicker whenever its active state
 * changes.
 */
package unnamed;

import android.os.Handler;

public final class FrameTimerController implements ActiveStateListener {
   public static FrameTimerController instance;
   public FrameTimer timer;
   public FrameListener frameListener;
   public float speed;

   public FrameTimerController() {
   }

   public static FrameTimerController getInstance() {
      if (instance == null) {
         instance = new FrameTimerController();
         // A new instance starts with speed 0.
         instance.speed = 0.0F;
      }

      return instance;
   }

   @Override
   public final void setActive(boolean active) {
      if (active) {
         // getClass only dereferences FrameTicker.instance, so a null instance fails here before
         // start runs.
         FrameTicker.instance.getClass();
         FrameTicker.start();
      } else {
         FrameTicker.instance.getClass();
         Handler handler = FrameTicker.handler;
         // The null check makes a repeated deactivation a no-op. Clearing handler afterwards marks
         // the ticker as stopped.
         if (handler != null) {
            handler.removeCallbacks(FrameTicker.tickRunnable);
            FrameTicker.handler = null;
         }
      }

   }
}
