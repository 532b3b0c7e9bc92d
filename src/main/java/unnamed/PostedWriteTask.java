package unnamed;

/**
 * Posted on the main thread when reading a scan result failed (ConfigTask2 kind 0): nothing is
 * handed over, and the holder's progress indicator ends.
 */
public final class PostedWriteTask implements Runnable {
    public final ResultHolder holder;
    public final FlagHolder outcome;
    public final Object target;
    public final String path;

    public PostedWriteTask(ResultHolder holder, FlagHolder outcome, Object target, String path) {
        this.holder = holder;
        this.outcome = outcome;
        this.target = target;
        this.path = path;
    }

    @Override
    public void run() {
        this.holder.release();
    }
}
