/*
 * Runnable that hands a stored string to a PlaylistLoader, first as raw text and then as
 * semicolon-separated entries, if its request is still the latest.
 */
package unnamed;

public final class DelayedUpdate implements Runnable {
    public final int requestId;
    public final PlaylistLoader.LoadTask loadTask;
    public final PlaylistLoader loader;
    public final String value;

    public DelayedUpdate(int requestId, PlaylistLoader.LoadTask loadTask, PlaylistLoader loader, String value) {
        this.requestId = requestId;
        this.loadTask = loadTask;
        this.loader = loader;
        this.value = value;
    }

    @Override
    public final void run() {
        String str = this.value;
        PlaylistLoader loader = this.loader;
        try {
            // Only apply if no newer request was started meanwhile
            if (this.requestId == this.loadTask.requestCounter.get()) {
                // applyRaw runs before applyEntries, and both see the same string; the split
                // result is passed with true.
                loader.applyRaw(str);
                loader.applyEntries(TextUtils2.split(str, new String[]{";"}, 0, 6), true);
            }
        } catch (Exception e) {
            // Failures in either call are logged, not rethrown.
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
