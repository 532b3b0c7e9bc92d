package unnamed;

/**
 * Posted on the main thread once a scan result was read from its stream (ConfigTask2 kind 0): the
 * result is handed over through the holder, whose progress indicator ends.
 */
public final class PostedReadTask implements Runnable {
    public final ResultHolder holder;
    public final FlagHolder outcome;
    public final Object target;
    public final String path;

    public PostedReadTask(ResultHolder holder, FlagHolder outcome, Object target, String path) {
        this.holder = holder;
        this.outcome = outcome;
        this.target = target;
        this.path = path;
    }

    @Override
    public void run() {
        this.holder.value = this.target;
        this.holder.release();
    }
}
