package unnamed;

/**
 * A handler installed on a job's list (kotlinx's JobNode): job is the job it is installed on; it is
 * told once the job is cancelled or completes, and dispose takes it off that job's list.
 */
public abstract class HandleNode implements JobHandle {
    public JobBase job;

    /** Called when the job is cancelled (onCancelling nodes) or when it completes, with its cause. */
    public abstract void invoke(Throwable cause);

    /** Whether the job tells this node already when it starts cancelling. */
    public boolean onCancelling() {
        return false;
    }

    @Override
    public void dispose() {
        job.removeNode(this);
    }
}
