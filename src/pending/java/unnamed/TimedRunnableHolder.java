package unnamed;

/**
 * Adds nothing of its own; it fixes the BaseHolder type to TimedRunnable2.
 */
public final class TimedRunnableHolder extends BaseHolder<TimedRunnable2> {
}
