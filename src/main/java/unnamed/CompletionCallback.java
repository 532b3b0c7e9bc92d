package unnamed;

/**
 * A callback run once, with no argument, when the work it was handed to is over: a job's
 * completion handler (TaskHandle.schedule), or what ActivityTask runs after its message was shown.
 * By default it does nothing, which is all NoOpCallback is.
 */
public interface CompletionCallback {
    default void invoke() {
    }
}
