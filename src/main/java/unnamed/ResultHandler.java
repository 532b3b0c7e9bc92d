/*
 * Handles a result in a mode chosen at construction, using two captured values. As a
 * FutureCallback, mode 4 runs a script on the WebViewHost it receives, with first as the script
 * and second as its handler. Every other mode treats second as a TaskQueue and first as a task. On
 * success the task goes back to the front of pending, and the queue runs on if its state is 1; on
 * failure the queue only clears its active task. As a ThrowingConsumer it records first and second
 * on a LogTarget.
 */
package unnamed;

public final class ResultHandler implements FutureCallback, ThrowingConsumer {
    public final int mode;
    public Object first;
    public Object second;

    public ResultHandler() {
        this.mode = 2;
    }

    @Override
    public void complete(Object obj) {
        switch (this.mode) {
            case 4:
                ((WebViewHost) obj).evaluateScript((String) this.first, (EventHandler2) this.second);
                return;
            default:
                // These steps run under the queue's monitor, the same one runNext synchronizes on,
                // so the reentrant call inside cannot interleave with another result.
                synchronized ((TaskQueue) this.second) {
                    TaskQueue queue = (TaskQueue) this.second;
                    queue.active = null;
                    queue.pending.addFirst((QueuedTask) this.first);
                    TaskQueue current = (TaskQueue) this.second;
                    if (current.state == 1) {
                        current.runNext();
                    }
                }
                return;
        }
    }

    /**
     * A failure clears active without putting the task back, so nothing here retries it.
     */
    @Override
    public void fail(Throwable th) {
        switch (this.mode) {
            case 4:
                return;
            default:
                synchronized ((TaskQueue) this.second) {
                    ((TaskQueue) this.second).active = null;
                }
                return;
        }
    }

    public void onError(Throwable th) {
    }

    @Override
    public void onResult(Object obj) {
        ((LogTarget) obj).record((String) this.first, (String) this.second);
    }

    /**
     * The boolean is not stored and only tells this constructor apart from the other three-object
     * form; the first two arguments arrive in the order second, first.
     */
    public ResultHandler(Object second, Object first, int mode, boolean unused) {
        this.mode = mode;
        this.second = second;
        this.first = first;
    }

    public ResultHandler(Object first, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * Stand-in for the ad SDK's internals: the SDK's serial task queue a result hands its task
     * back to (active: the task running; pending: those waiting, next first; state 1: running).
     */
    public static final class TaskQueue {
        public Object active;
        public final java.util.ArrayDeque<QueuedTask> pending = new java.util.ArrayDeque<>();
        public int state;

        /** Runs the next waiting task, unless one is running. */
        public synchronized void runNext() {
            // A non-null active blocks the queue until a result handler clears it, and the next
            // task runs while the queue's lock is held.
            if (active == null) {
                QueuedTask next = pending.poll();
                if (next != null) {
                    active = next;
                    next.run();
                }
            }
        }
    }
}
