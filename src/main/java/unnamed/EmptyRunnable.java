/*
 * A Runnable whose run does nothing; a no-op placeholder task.
 */
package unnamed;

public final class EmptyRunnable implements Runnable {
    public EmptyRunnable() {
    }

    @Override
    public final void run() {
    }
}
