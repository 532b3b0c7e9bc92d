/*
 * Calls refresh(false) on the held PlaylistLoader and logs any Exception through TaskUtils, so
 * nothing escapes to the running thread.
 */
package unnamed;

public final class ShutdownTask implements Runnable {
    public final PlaylistLoader task;

    public ShutdownTask(PlaylistLoader task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.refresh(false);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
