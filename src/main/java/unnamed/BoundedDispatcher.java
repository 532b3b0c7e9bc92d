package unnamed;

import java.util.ArrayDeque;

/**
 * Runs its tasks on another dispatcher with at most {@code parallelism} of them at a time; the
 * rest wait in a queue and the running workers take them in order.
 */
public final class BoundedDispatcher extends TaskDispatcher implements Runnable {
    private final TaskDispatcher dispatcher;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public BoundedDispatcher(TaskDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(ElementContext context, Runnable block) {
        synchronized (queue) {
            queue.addLast(block);
            if (running >= parallelism) {
                return;
            }
            running++;
        }
        dispatcher.dispatch(context, this);
    }

    @Override
    public TaskDispatcher limitedParallelism(int parallelism) {
        MiscUtil.checkParallelism(parallelism);
        return parallelism >= this.parallelism ? this : super.limitedParallelism(parallelism);
    }

    /** One worker: drains the queue, then leaves the slot free. */
    @Override
    public void run() {
        while (true) {
            Runnable task;
            synchronized (queue) {
                task = queue.pollFirst();
                if (task == null) {
                    running--;
                    return;
                }
            }
            try {
                task.run();
            } catch (Throwable t) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
            }
        }
    }
}
