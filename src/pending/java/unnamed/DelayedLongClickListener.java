package unnamed;

import android.os.Handler;
import android.view.View;

public final class DelayedLongClickListener implements View.OnLongClickListener {
  
  public final ActionMenu.Item action;
  public final ActionMenu parent;

  public DelayedLongClickListener(ActionMenu.Item action, ActionMenu parent) {
    this.action = action;
    this.parent = parent;
  }
  
  @Override
  public final boolean onLongClick(View v) {
    if (this.action.onClick != null) {
      this.parent.dismiss();
      long delay = -1L;
      ClickRunnable runnable = new ClickRunnable(this.action, this.parent);
      // Non-positive delays run as soon as possible on the main handler
      if (delay <= 0L) {
        ((Handler) TaskUtils.mainHandler.getValue()).post(runnable);
      } else {
        ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(runnable, delay);
      }
      return true;
    }

    return false;
  }
}
