package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A child's handle on its parent (kotlinx's ChildHandleNode): installed on the parent (job), it
 * cancels the child when the parent is cancelled, and passes the child's failure up to the parent.
 * The child is a JobBase or, through TaskHandle.attach, a kotlinx job.
 */
public final class ChildNode extends HandleNode implements kotlinx.coroutines.ChildHandle {
    public final Object child;

    public ChildNode(Object child) {
        this.child = child;
    }

    @Override
    public boolean onCancelling() {
        return true;
    }

    @Override
    public void invoke(Throwable cause) {
        if (child instanceof JobBase) {
            ((JobBase) child).parentCancelled(job);
        } else {
            ((kotlinx.coroutines.Job) child).cancel(job.getCancellation());
        }
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return job.accepts(cause);
    }

    /** The parent is this project's job, not a kotlinx one. */
    @Override
    public kotlinx.coroutines.Job getParent() {
        return null;
    }
}
