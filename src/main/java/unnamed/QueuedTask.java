package unnamed;

/**
 * A resume waiting in a dispatcher's or an event loop's queue; run() resumes it. resumeMode says
 * how it resumes (1: cancellable).
 */
public abstract class QueuedTask<T> implements Runnable {
    public int resumeMode;

    /** Cancels what a state completed before the cancellation still holds: its cancel handler. */
    public void cancelWith(Object state, Throwable cause) {
        if (state instanceof CancelHandlerBase) {
            ((CancelHandlerBase) state).onCancellation(cause);
        }
    }

    /**
     * An error of the resume machinery itself (not of the resumed code): it is rethrown as an
     * Error, with the error that a finally block raised kept as suppressed.
     */
    public final void handleException(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException);
        }
        Throwable cause = exception != null ? exception : finallyException;
        throw new Error("Fatal exception in coroutines machinery for " + this, cause);
    }
}
