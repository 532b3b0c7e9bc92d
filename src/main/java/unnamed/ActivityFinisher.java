/*
 * Runnable that ends an activity's playback or the activity itself. For a MainActivity it releases
 * the current player, if there is one, and leaves the activity open. Any other activity is
 * finished. Exceptions are logged through TaskUtils.logError rather than thrown.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

public final class ActivityFinisher implements Runnable {
  public final Activity activity;

  public ActivityFinisher(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      Activity activity = this.activity;
      if (activity instanceof MainActivity) {
        MainActivity mainActivity = (MainActivity)activity;
        MainController mainController = mainActivity.getCurrentPlayer();
        if (mainController != null) mainController.releasePlayer();
      } else activity.finish();
    } catch (Exception e) {
      TaskUtils.logError(e, null);
    }
  }
}
