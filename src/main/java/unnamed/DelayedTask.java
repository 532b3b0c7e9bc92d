package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public final class DelayedTask implements Action, Runnable {
  public final int mode;
  public final ProgrammeDetailDialog dialog;

  /** Mode 4: ProviderRefresher's idle task, ten seconds after a refresh ends: listeners get onIdle. */
  public DelayedTask(int mode) {
    this(null, mode);
  }

  public DelayedTask(ProgrammeDetailDialog programmeDetailDialog, int mode) {
    this.mode = mode;
    this.dialog = programmeDetailDialog;
    this.context = null;
  }

  /** Mode 5 (TaskRunner2 kind 1, posted to the main thread): refreshes the main activity's controller. */
  public final ActivityContext context;

  public DelayedTask(ActivityContext context) {
    this.mode = 5;
    this.dialog = null;
    this.context = context;
  }

  /**
   * Mode 1 with a task (DispatchTask 4, the retry of a guide item that had no programmes yet):
   * hands the task to the background queue under key, to run while condition still holds, as
   * PopupRequestRunnable does.
   */
  public ConditionalTask condition;
  public String key;
  public ChannelCallbackTask task;

  public DelayedTask(ConditionalTask condition, String key, ChannelCallbackTask task, int mode) {
    this(null, mode);
    this.condition = condition;
    this.key = key;
    this.task = task;
  }

  @Override
  public final void run() {
    if (this.task != null) {
      new PopupRequestRunnable(this.condition, this.key, this.task, this.mode).run();
      return;
    }
    invoke();
  }

  @Override
  public final Object invoke() {
    int mode = this.mode;
    ProgrammeDetailDialog progrmDetailsDialog = this.dialog;
    switch (mode) {
      case 5:
        ((studio.daldefen.ottnavigator.MainActivity) this.context.activity).getController().refresh();
        return UnitObject.INSTANCE;
      case 4:
        LifecycleDispatcher.notifyEvent(listener -> {
          ((LifecycleDispatcher.LifecycleListener) listener).onIdle();
          return UnitObject.INSTANCE;
        });
        return UnitObject.INSTANCE;
      case 0:
        if (progrmDetailsDialog.checkPremium()) {
          ChannelStoreCache a2 = ChannelStoreCache.INSTANCE;
          long j = progrmDetailsDialog.programmeId;
          String str = progrmDetailsDialog.title;
          ChannelStore v = a2.loadConfig();
          // Seconds after adding TaskUtils.retryDelay. With a zero offset, 1,700,000,123,456 ms
          // gives 1,700,000,123.
          int currentTimeMillis = (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L);
          // Toggles the programme: if an entry is removed nothing else happens, otherwise a new
          // entry is added. The lock keeps the revision bump and the entries change together.
          synchronized (v.entries) {
            v.revision++;
            if (v.entries.remove(Long.valueOf(j)) == null) {
              v.add(new ChannelStore.Entry(j, str, currentTimeMillis));
            }
          }
          ChannelStore store = a2.loadConfig();
          TaskUtils.execute(new LambdaAdapter(4, store));
          HomeCategoryCache.requestRefreshMasked(3, false);
          progrmDetailsDialog.updateButtons();
        }
        return UnitObject.INSTANCE;
      default:
        {
          long delay = Integer.valueOf(300).longValue();
          Activity current = progrmDetailsDialog.activity;
          Activity activity = current == null ? null : current;
          // Held weakly so the pending runnable does not keep the activity alive during the delay.
          WeakReference reference = new WeakReference<>(activity);
          DialogRunnable runnable = new DialogRunnable(reference, progrmDetailsDialog);
          if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(runnable);
          } else {
            TaskUtils.mainHandler.getValue().postDelayed(runnable, delay);
          }
          return UnitObject.INSTANCE;
        }
    }
  }
}
