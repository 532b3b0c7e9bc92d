/*
 * Wraps a Completion so it completes at most once: the first call flips an atomic flag from 0 to 1
 * and forwards the cause, and any later or racing call does nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCompletion extends BaseNavigationSource {
    /**
     * The name must match the volatile int field exactly, or newUpdater throws when the class
     * loads.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCompletion.class, "_invoked$volatile");
    public final Completion delegate;
    private volatile int _invoked$volatile;

    public OnceCompletion(Completion completion) {
        this.delegate = completion;
    }

    @Override
    public final void complete(Throwable cause) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.delegate.complete(cause);
        }
    }
}
