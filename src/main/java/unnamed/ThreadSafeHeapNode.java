package unnamed;

/** A node of a BinaryHeap (as in kotlinx.coroutines): told which heap holds it and at what index. */
public interface ThreadSafeHeapNode {
    /** Sets the heap that holds this node, or null once it is removed. */
    void setHeap(BinaryHeap heap);

    void setIndex(int index);
}
