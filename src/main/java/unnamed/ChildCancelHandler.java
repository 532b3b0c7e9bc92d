package unnamed;

/** A child job's link to its parent: told when the child is cancelled. */
public interface ChildCancelHandler {
    /** Whether the parent handles the child's cancellation cause. */
    boolean onChildCancelled(Throwable cause);
}
