/*
 * A single shared instance holding a priority queue of pending integers, a lock object and a
 * minimum that starts at Integer.MAX_VALUE.
 */
package unnamed;

import java.util.PriorityQueue;

public final class IntegerQueueHolder {
    public static final IntegerQueueHolder INSTANCE = new IntegerQueueHolder();
    public final Object lock = new Object();
    public final PriorityQueue<Integer> pendingQueue = new PriorityQueue<>();
    public int minPending = Integer.MAX_VALUE;
}
