package unnamed;

public final class SafeRunnable3 implements Runnable {

    public final CastDialogHelper task;

    public SafeRunnable3(CastDialogHelper task) {
        this.task = task;
    }

    // Runnable implementation
    @Override
    public final void run() {
        try {
            task.update();
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
