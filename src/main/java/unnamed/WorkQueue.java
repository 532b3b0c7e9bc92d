package unnamed;

/** A bounded queue of work for its owner (MultiDelegate keeps one of ten places). */
public final class WorkQueue {
    public final int capacity;
    public final Object owner;

    public WorkQueue(int capacity, Object owner) {
        this.capacity = capacity;
        this.owner = owner;
    }
}
