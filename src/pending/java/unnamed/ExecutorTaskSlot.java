/*
 * Holds at most one FutureTask, run on executor.target, plus a ready flag, and both are changed
 * under one ReentrantLock. execute2 clears ready and submits a new task, replacing the stored
 * reference without cancelling any earlier task. signal sets ready and wakes every waiter on
 * condition. cancel stops the task without interrupting it and then forgets it.
 */
package unnamed;

import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ExecutorTaskSlot {
    public final DispatchHolder executor;
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
    public boolean ready;
    public FutureTask<?> task;

    public ExecutorTaskSlot(DispatchHolder executor) {
        this.executor = executor;
    }

    public final boolean isCancelled() {
        FutureTask<?> futureTask = task;
        // With no task stored, including after cancel, this reports true. It reads task without
        // taking the lock.
        return futureTask == null || futureTask.isCancelled();
    }

    public final void signal() {
        lock.lock();
        try {
            ready = true;
            condition.signalAll();
            UnitObject unit2 = UnitObject.instance;
        } finally {
            lock.unlock();
        }
    }

    public final void execute2(Runnable runnable) {
        lock.lock();
        try {
            this.ready = false;
            FutureTask<?> futureTask = task = new FutureTask<>(runnable, null);
            ((TaskExecutor) executor.target).execute(futureTask);
            UnitObject unit2 = UnitObject.instance;
        } finally {
            lock.unlock();
        }
    }

    public final void cancel() {
        lock.lock();
        try {
            FutureTask<?> futureTask = this.task;
            if (futureTask != null) {
                futureTask.cancel(false);
            }
            this.task = null;
            UnitObject unit2 = UnitObject.instance;
        } finally {
            lock.unlock();
        }
    }
}
