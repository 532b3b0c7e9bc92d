/*
 * Holds a looper, a result dispatcher and mutable state for a finished flag, a value and a count;
 * notifyWaiters wakes every thread waiting on this object's monitor.
 */
package unnamed;

import android.os.Looper;

public final class LooperTask {
    public final Looper looper;
    public final FutureCallback dispatcher;
    public boolean finished;
    public Object value;
    public int count;

    public LooperTask(Scheduler scheduler, ResultCallbackImpl resultCallback, Looper looper) {
        this.looper = looper;
        this.dispatcher = resultCallback;
    }

    public final synchronized void notifyWaiters(boolean z) {
        notifyAll();
    }
}
