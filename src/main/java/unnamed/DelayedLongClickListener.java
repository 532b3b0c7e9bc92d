/*
 * Handles a long press on an option sheet item by dismissing the sheet and posting the item's
 * ClickRunnable to the main handler, then returns true. Items without an onClick leave the press
 * unconsumed.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

public final class DelayedLongClickListener implements View.OnLongClickListener {
  
  public final OptionSheet.Item action;
  public final OptionSheet parent;

  public DelayedLongClickListener(OptionSheet.Item action, OptionSheet parent) {
    this.action = action;
    this.parent = parent;
  }
  
  @Override
  public final boolean onLongClick(View v) {
    if (this.action.onClick != null) {
      this.parent.dismiss();
      // The delay is fixed at -1, so the runnable is posted with no delay.
      long delay = -1L;
      OptionSheet.ClickRunnable runnable = new OptionSheet.ClickRunnable(this.action);
      // Non-positive delays run as soon as possible on the main handler
      if (delay <= 0L) {
        TaskUtils.mainHandler.getValue().post(runnable);
      } else {
        TaskUtils.mainHandler.getValue().postDelayed(runnable, delay);
      }
      return true;
    }

    return false;
  }
}
