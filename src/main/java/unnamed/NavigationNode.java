package unnamed;

/**
 * A handler node of a job: it is told once that the job completed, with the cause (null when the
 * job ended normally).
 */
public abstract class NavigationNode {
    public abstract void complete(Throwable cause);
}
