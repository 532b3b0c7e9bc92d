package unnamed;

/**
 * An event loop's delayed work (kotlinx's EventLoopImplBase): its tasks due at a time, kept in a
 * binary heap ordered by that time.
 */
public abstract class EventLoopDelayedTasks {

    /** A task due at nanoTime; index is its index in the heap that holds it. */
    public abstract static class DelayedTask implements Runnable, Comparable<DelayedTask>, ThreadSafeHeapNode {
        public long nanoTime;
        public BinaryHeap heap;
        public int index = -1;

        public DelayedTask(long nanoTime) {
            this.nanoTime = nanoTime;
        }

        @Override
        public final void setHeap(BinaryHeap heap) {
            this.heap = heap;
        }

        @Override
        public final void setIndex(int index) {
            this.index = index;
        }

        @Override
        public final int compareTo(DelayedTask other) {
            long diff = nanoTime - other.nanoTime;
            return diff > 0 ? 1 : diff < 0 ? -1 : 0;
        }
    }

    /** The heap of delayed tasks; timeNow is the time they were last checked against. */
    public static final class DelayedTaskQueue extends BinaryHeap<DelayedTask> {
        public long timeNow;

        public DelayedTaskQueue(long timeNow) {
            this.timeNow = timeNow;
        }
    }
}
