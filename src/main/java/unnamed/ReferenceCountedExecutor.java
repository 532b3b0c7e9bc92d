package unnamed;

public abstract class ReferenceCountedExecutor extends TaskDispatcher{
    // Use count: flagged increments add 1 << 32, the others add 1.
    public long pendingCount = 0;

    public boolean shuttingDown = false;

    public TimedPacketDeque<QueuedTask<?>> taskQueue;

    public void shutdown() {}

    public final void incrementPending(boolean b) {
        long mask = b ? 4294967296L : 1L;
        pendingCount += mask;
        if (!b) {
            shuttingDown = true;
        }
    }

    public final void decrementPending(boolean b) {
        long mask = b ? 4294967296L : 1L;
        pendingCount -= mask;
        if (pendingCount <= 0L && shuttingDown) {
            shutdown();
        }
    }

    @Override
    public final TaskDispatcher limitedParallelism(int parallelism) {
        MiscUtil.checkParallelism(1);
        return this;
    }

    // returns the delay until it is appropriate to try again (or never again)
    // This method has side effects, popping a task (if available).
    public long nextDelay() {
        if (!runNextTask()) {
            return Long.MAX_VALUE;
        }
        return 0L;
    }

    // Returns true if there were tasks to run.
    // This method has side effects by popping a task from the queue.
    public final boolean runNextTask() {
        if (taskQueue != null) {
            QueuedTask<?> task = taskQueue.isEmpty() ? null : taskQueue.removeFirst();
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }
}
