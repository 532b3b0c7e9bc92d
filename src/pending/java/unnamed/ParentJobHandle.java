/*
 * A child handle that links a job to its parent. It forwards cancellation either to parentJob with
 * the inherited parent reference, or straight to that inherited parent.
 */
package unnamed;

public final class ParentJobHandle extends BaseNavigationSource implements ChildJobHandle {
    public final CancellableJob parentJob;

    public ParentJobHandle(CancellableJob job) {
        this.parentJob = job;
    }

    /**
     * The cause is not forwarded; parentJob receives the inherited parent reference instead.
     */
    public final void cancelParent(Throwable cause) {
        CancellableJob parent = this.parent;
        if (parent == null) {
            parent = null;
        }
        this.parentJob.cancelChild(parent);
    }

    /**
     * The inherited parent must be set, or the call fails with NullPointerException.
     */
    public final boolean tryChildCancel(Throwable throwable) {
        CancellableJob parent = this.parent;
        if (parent == null) {
            parent = null;
        }
        return parent.tryCancel(throwable);
    }
}
