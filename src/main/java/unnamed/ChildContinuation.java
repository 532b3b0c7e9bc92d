package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.JobNode;

/**
 * Cancels a child continuation when its parent job is cancelled, with the cause the continuation
 * takes from the parent (as in kotlinx.coroutines).
 */
public final class ChildContinuation extends JobNode {
    public final CancellableContinuationImpl<?> e;

    public ChildContinuation(final CancellableContinuationImpl<?> e) {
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
