package unnamed;

/**
 * Starts the Preloader if it has not started yet; any Exception is logged through
 * TaskUtils.logError instead of escaping run.
 */
public final class PreloadTask implements Runnable {
    @Override
    public final void run() {
        try {
            int[] maxSize = Preloader.maxSizes;
            if (!Preloader.started) {
                Preloader.start();
            }
        } catch (Exception e) {
            SynchronizedLazyImpl logger = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
