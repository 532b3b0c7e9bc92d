/*
 * Runs one action as one of several racing tasks that share a result slot, a latch, a countdown of
 * unfinished tasks and a success flag. The first non-null result is stored by compare-and-set and
 * counts the latch down. The last task to finish counts the latch down as well, so a waiter is
 * released even when no task produced a result. A task skips its action when a result is already
 * stored.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FirstResultRunnable implements Runnable {
    public final AtomicReference resultRef;
    public final Action action;
    public final CountDownLatch latch;
    public final AtomicInteger remaining;
    public final AtomicBoolean succeeded;

    public FirstResultRunnable(AtomicReference atomicReference, Action action, CountDownLatch countDownLatch, AtomicInteger atomicInteger, AtomicBoolean atomicBoolean) {
        this.resultRef = atomicReference;
        this.action = action;
        this.latch = countDownLatch;
        this.remaining = atomicInteger;
        this.succeeded = atomicBoolean;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.resultRef;
        Action action = this.action;
        CountDownLatch countDownLatch = this.latch;
        AtomicInteger atomicInteger = this.remaining;
        AtomicBoolean atomicBoolean = this.succeeded;
        try {
            if (atomicReference.get() != null) {
                return;
            }
            Object obj;
            try {
                obj = action.invoke();
                // Set only when invoke returns without throwing, even if it returned null.
                atomicBoolean.set(true);
            } catch (Exception ignored) {
                obj = null;
            }
            if (obj != null) {
                // compareAndSet fails only when another task stored a result first, and then get()
                // is non-null and the loop ends, so one result is kept and only that task counts
                // the latch down.
                do {
                    if (atomicReference.compareAndSet(null, obj)) {
                        countDownLatch.countDown();
                        break;
                    }
                } while (atomicReference.get() == null);
            }
        } finally {
            // the last finished task releases the latch
            if (atomicInteger.decrementAndGet() == 0) {
                countDownLatch.countDown();
            }
        }
    }
}
