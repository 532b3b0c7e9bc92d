package unnamed;

import java.util.concurrent.Executor;

/** A listener of a future and the executor that runs it, linked into a stack (AbstractFuture.Listener). */
public final class FutureListenerNode {
    public final Runnable a;
    public final Executor b;
    public FutureListenerNode c;

    public FutureListenerNode(Runnable task, Executor executor) {
        this.a = task;
        this.b = executor;
    }
}
