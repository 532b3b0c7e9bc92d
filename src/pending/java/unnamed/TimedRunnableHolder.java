package unnamed;

/**
 * Adds nothing of its own; it fixes the BaseHolder type to SchedulerTask.
 */
public final class TimedRunnableHolder extends BaseHolder<SchedulerTask> {
}
