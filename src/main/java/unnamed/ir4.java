package unnamed;

/** A node of a BinaryHeap (kotlinx's ThreadSafeHeapNode): told which heap holds it and at what index. */
public interface ir4 {
    /** Sets the heap that holds this node, or null once it is removed. */
    void a(BinaryHeap heap);

    void setIndex(int index);
}
