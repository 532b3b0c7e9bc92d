package unnamed;

import android.util.Pair;

public final class TaskRunnable implements Runnable, KtFunction0 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /** Set for the form that only runs an action (ConfigInvoker 25 posts one). */
    public final boolean runsAction;

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.runsAction = false;
    }

    /** Runs kind's work on target (kind 7: a SessionTracker's first check after it starts). */
    public TaskRunnable(int kind, Object target) {
        this(target, null, null, kind);
    }

    /** Runs the action when posted (kind 1). */
    public TaskRunnable(Action action, int kind) {
        this.kind = kind;
        this.arg0 = action;
        this.arg1 = null;
        this.arg2 = null;
        this.runsAction = true;
    }

    /** As a function (TaskUtils.postDelayed): the action's result, or run's. */
    @Override
    public final Object invoke() {
        if (this.runsAction) {
            return ((Action) this.arg0).invoke();
        }
        run();
        return UnitObject.INSTANCE;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.runsAction) {
            ((Action) this.arg0).invoke();
            return;
        }
        int i = this.kind;
        Object arg2 = this.arg2;
        Object arg0 = this.arg0;
        Object arg1 = this.arg1;
        switch (i) {
            case 0:
                com.android.billingclient.api.g.K((com.android.billingclient.api.g) arg0, (OutputVariant) arg1, (ResultHelper) arg2);
                return;
            case 7:
                // The tracked programme airing now is taken off the list; finished ones are dropped.
                ((SessionTracker) arg0).pollMatchingEntry();
                return;
            default:
                Pair pair = (Pair) arg1;
                ((SessionHolder) arg0).holder.manager.dispatch((Integer) pair.first, (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) pair.second, (ResultSink) arg2);
                return;
        }
    }
}
