/*
 * A continuation whose completion races on _decision. Completing through either path tries to move
 * the state from 0 to 2 and returns if that succeeds. If the state is already 1, it resumes the
 * intercepted continuation with the result; any other state reports "Already resumed".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnceContinuation<T> extends ContinuationImpl<T> {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override // ContinuationImpl
    public final void completeDirect(Object obj) {
        completeInDispatcher(obj);
    }

    @Override // ContinuationImpl
    public final void completeInDispatcher(Object obj) {
        // compareAndSet can lose to a concurrent change of _decision, so the loop rereads the
        // state and tries again.
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = DECISION_UPDATER;
            int i = atomicIntegerFieldUpdater.get(this);
            if (i != 0) {
                // State 1 is never set in this class, so reaching this branch depends on another
                // writer of DECISION_UPDATER.
                if (i == 1) {
                    KtContinuation interceptedOrThis = this.continuation.intercepted();
                    Dispatch.resumeDirect(Outcome.toResult(obj), interceptedOrThis);
                    return;
                }
                Diagnostics.fail("Already resumed");
                return;
            } else if (atomicIntegerFieldUpdater.compareAndSet(this, 0, 2)) {
                return;
            }
        }
    }

    // This constructor always fails with a NullPointerException.
    public ResumeOnceContinuation() {
        super(failConstruction(), null);
    }

    public ResumeOnceContinuation(ElementContext context, InterceptedContinuation continuation) {
        super(context, continuation);
    }

    private static ElementContext failConstruction() {
        throw null;
    }
}
