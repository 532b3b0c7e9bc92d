/*
 * Fires when a TimedTask's timer runs out. If the delegate future is already done, the task
 * completes from it. Otherwise the task fails with a TaskTimeoutException, and the delegate is
 * cancelled with interruption in the finally block.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public final class TimeoutFutureRunnable implements Runnable {
  public TimedTask task;

  @Override
  public final void run() {
    TimedTask task = this.task;
    if (task == null) {
      return;
    }
    ListenableFuture2 delegate = task.delegate;
    if (delegate == null) {
      return;
    }
    // Clearing the field makes any later run return early.
    this.task = null;
    if (delegate.isDone()) {
      task.complete(delegate);
      return;
    }

    try {
      Delayed delayed = task.timer;
      task.timer = null;
      String exceptionMessage = "Timed out";
      String message;
      try {
        if (delayed != null) {
          long overDelay = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
          // getDelay turns negative once the scheduled time has passed, so its absolute value is
          // how late this run is. For example, -25 ms adds the note and -5 ms does not.
          if (overDelay > 10) {
            exceptionMessage += " (timeout delayed by " + overDelay + " ms after scheduled time)";
          }
        }
        message = exceptionMessage + ": " + delegate.toString();
      } catch (Throwable e) {
        // If building the message throws, the task still fails with the short message before the
        // error is rethrown.
        task.fail(new TaskTimeoutException(exceptionMessage));
        throw e;
      }
      task.fail(new TaskTimeoutException(message));
      return;
    } finally {
      delegate.cancel(true);
    }
  }
}
