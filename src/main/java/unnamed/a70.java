package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.JobNode;

/**
 * Cancels a child continuation when its parent job is cancelled, with the cause the continuation
 * takes from the parent (kotlinx.coroutines ChildContinuation; fz = CancellableContinuationImpl,
 * yd2 = JobNode, de2 = JobSupport).
 */
public final class a70 extends JobNode {
    public final CancellableContinuationImpl<?> e;

    public a70(final CancellableContinuationImpl<?> e) {
        super();
        this.e = e;
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(final Throwable throwable) {
        final Throwable cause = this.e.getContinuationCancellationCause(this.getJob());
        this.e.parentCancelled$kotlinx_coroutines_core(cause);
    }
}
