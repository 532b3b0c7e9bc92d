/*
 * Node of a singly linked list that pairs a task with the executor it runs on; EMPTY is one shared
 * node whose task and executor are both null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorNode {

    public static final ExecutorNode EMPTY = new ExecutorNode(null, null);
    public final Runnable task;
    public final Executor executor;
    public ExecutorNode next;

    public ExecutorNode(final Runnable runnable, final Executor executor) {
        this.task = runnable;
        this.executor = executor;
    }

}
