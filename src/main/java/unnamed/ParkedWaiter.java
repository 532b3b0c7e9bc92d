/*
 * Completion hook that wakes a waiting thread when the scope finishes; it also keeps an executor
 * reference.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ParkedWaiter<T> extends CoroutineScopeBase<T> {
    public final Thread waiterThread;
    public final ReferenceCountedExecutor callback;

    public ParkedWaiter(ElementContext parent, Thread waiterThread, ReferenceCountedExecutor callback) {
        super(parent, true);
        this.waiterThread = waiterThread;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Object data) {
        Thread cur = Thread.currentThread();
        // Skips unpark when completion runs on the waiter thread itself, because a running thread
        // is not parked.
        if (!Objects2.equal(cur, waiterThread)) {
            LockSupport.unpark(waiterThread);
        }
    }
}
