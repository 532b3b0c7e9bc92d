package unnamed;

/** One worker of a WorkerPool: stop ends it (DeferredTask5's default kind stops them all). */
public final class Worker {
    public volatile boolean stopped;
    public final Thread thread;

    public Worker(Thread thread) {
        this.thread = thread;
    }

    public final void stop() {
        stopped = true;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
