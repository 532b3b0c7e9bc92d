package unnamed;

import java.util.concurrent.Executor;

/** A listener of a future and the executor that runs it, linked into a stack (AbstractFuture.Listener). */
public final class FutureListenerNode {
    public final Runnable task;
    public final Executor executor;
    public FutureListenerNode next;

    public FutureListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
