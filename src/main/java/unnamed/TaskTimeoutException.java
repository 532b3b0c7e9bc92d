package unnamed;

import java.util.concurrent.TimeoutException;

/** A TimedTask's delegate did not finish in time. */
public final class TaskTimeoutException extends TimeoutException {
    public TaskTimeoutException(String message) {
        super(message);
    }
}
