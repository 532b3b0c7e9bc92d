package unnamed;

/**
 * The task contexts of the coroutine scheduler's tasks (SchedulerTask), each an IntHolder of its
 * task mode as CoroutineDispatcherImpl dispatches with one: NON_BLOCKING, mode 0 (kotlinx's
 * TASK_NON_BLOCKING), is a task's default.
 */
public final class TaskContexts {
    public static final IntHolder NON_BLOCKING = new IntHolder(0);

    private TaskContexts() {
    }
}
