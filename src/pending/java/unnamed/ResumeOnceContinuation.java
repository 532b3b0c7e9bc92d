package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnceContinuation<T> extends CoroutineScopeBase<T> {
    /**
     * The _decision field holds 0 while no decision is made. When afterResume finds 0, it moves it
     * to 2 and returns. When it finds 1, it dispatches the result. Any other value means a second
     * resume.
     */
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override // CoroutineScopeBase
    public final void afterCompletion(Object obj) {
        afterResume(obj);
    }

    @Override // CoroutineScopeBase
    public final void afterResume(Object obj) {
        // The loop retries when compareAndSet fails because another thread changed the decision in
        // between.
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = DECISION_UPDATER;
            int i = atomicIntegerFieldUpdater.get(this);
            if (i != 0) {
                if (i == 1) {
                    ResumeTarget interceptedOrThis = ResumeUtils.intercepted(this.continuation);
                    DispatchUtils.resumeWith(KvLog.toState(obj), interceptedOrThis);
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

    public ResumeOnceContinuation(TaskContext context, SuspendFrame frame) {
        super(context, frame);
    }

    private static TaskContext failConstruction() {
        throw null;
    }
}
