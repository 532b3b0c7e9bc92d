/*
 * Timer task that, on its first run, dismisses an AlertDialog, cancels the Timer it was scheduled
 * on, and then notifies an optional DismissCallback.
 */
package unnamed;

import android.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

public final class DismissTimerTask extends TimerTask {
   public final AlertDialog dialog;
   public final Timer timer;
   public final DismissCallback callback;

   public DismissTimerTask(AlertDialog dialog, Timer timer, DismissCallback callback) {
      super();
      this.dialog = dialog;
      this.timer = timer;
      this.callback = callback;
   }

   @Override
   public final void run() {
      this.dialog.dismiss();
      // Cancelling the timer stops any later runs, so the dismissal and the callback fire once.
      this.timer.cancel();
      DismissCallback callback = this.callback;
      if (callback != null) {
         callback.onDismissed();
      }

   }
}
