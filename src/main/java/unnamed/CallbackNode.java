/*
 * A singly linked list node that pairs a task with the Executor to run it on; SENTINEL is one
 * shared node whose task and executor are both null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackNode {
    public static final CallbackNode SENTINEL = new CallbackNode();

    public final Runnable task;
    public final Executor executor;
    public CallbackNode next;

    public CallbackNode() {
        this.task = null;
        this.executor = null;
    }

    public CallbackNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
