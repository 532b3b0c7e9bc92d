package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.JobNode;

/**
 * Cancels a child continuation when its parent job is cancelled, with the cause the continuation
 * takes from the parent (as in kotlinx.coroutines).
 */
public final class ChildContinuation extends JobNode {
    public final CancellableContinuationImpl<?> child;

    public ChildContinuation(final CancellableContinuationImpl<?> child) {
        super();
        this.child = child;
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(final Throwable throwable) {
        final Throwable cause = this.child.getContinuationCancellationCause(this.getJob());
        this.child.parentCancelled$kotlinx_coroutines_core(cause);
    }
}
