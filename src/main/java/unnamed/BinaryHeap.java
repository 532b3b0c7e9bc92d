/*
 * Array-backed binary min-heap ordered by each element's compareTo, where every stored node also
 * records its own slot index and owning heap so it can be removed from the middle, not only the
 * top. The element count lives in a volatile field changed through a static
 * AtomicIntegerFieldUpdater, but the array itself is changed without any locking. add sifts a new
 * node up, removeAt moves the last node into the freed slot and sifts it down or up, and both rely
 * on swap to keep every node's stored index matching its slot.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class BinaryHeap<T extends ThreadSafeHeapNode & Comparable<? super T>> {
    private volatile int _size$volatile;
    public T[] heap;
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size$volatile");

    /**
     * add casts this to EventLoopDelayedTasks.DelayedTaskQueue, so it only works on that subclass;
     * any other instance throws ClassCastException before the heap is touched.
     */
    public final void add(EventLoopDelayedTasks.DelayedTask node) {
        node.setHeap((EventLoopDelayedTasks.DelayedTaskQueue) this);
        ThreadSafeHeapNode[] items = this.heap;
        AtomicIntegerFieldUpdater updater = sizeUpdater;
        // Four slots are allocated on the first add; once size reaches capacity the array doubles,
        // e.g. a fifth node grows it from 4 to 8 slots.
        if (items == null) {
            items = new ThreadSafeHeapNode[4];
            this.heap = (T[]) items;
        } else if (updater.get(this) >= items.length) {
            items = Arrays.copyOf(items, updater.get(this) * 2);
            this.heap = (T[]) items;
        }
        int index = updater.get(this);
        updater.set(this, index + 1);
        items[index] = node;
        node.index = index;
        // Sift the new node up while its parent is greater.
        int parent;
        for (; index > 0; index = parent) {
            T[] current = this.heap;
            // The parent of slot i is (i - 1) / 2, so slots 1 and 2 both lead to slot 0; the loop
            // stops at the root or once the parent is not greater.
            parent = (index - 1) / 2;
            if (((Comparable) current[parent]).compareTo(current[index]) <= 0) {
                break;
            }
            swap(index, parent);
        }
    }

    public final T removeAt(int index) {
        T[] items = this.heap;
        AtomicIntegerFieldUpdater updater = sizeUpdater;
        // Size is decremented first, so the count now equals the last occupied slot's index; the
        // target is swapped into that slot, and that slot is detached and cleared at the end.
        updater.set(this, updater.get(this) - 1);
        if (index < updater.get(this)) {
            swap(index, updater.get(this));
            int parent = (index - 1) / 2;
            // An element moved in from the end that is not smaller than its parent, or that sits
            // at the root, sifts down toward its smaller child; otherwise it sifts up past its
            // ancestors.
            if (index <= 0 || ((Comparable) items[index]).compareTo(items[parent]) >= 0) {
                while (true) {
                    int child = (index * 2) + 1;
                    if (child >= updater.get(this)) {
                        break;
                    }
                    T[] current = this.heap;
                    int right = child + 1;
                    if (right < updater.get(this) && ((Comparable) current[right]).compareTo(current[child]) < 0) {
                        child = right;
                    }
                    if (((Comparable) current[index]).compareTo(current[child]) <= 0) {
                        break;
                    }
                    swap(index, child);
                    index = child;
                }
            } else {
                swap(index, parent);
                while (parent > 0) {
                    T[] current = this.heap;
                    int grandParent = (parent - 1) / 2;
                    if (((Comparable) current[grandParent]).compareTo(current[parent]) <= 0) {
                        break;
                    }
                    swap(parent, grandParent);
                    parent = grandParent;
                }
            }
        }
        // When index was already the last slot no reordering happens; either way the element now
        // in the last slot is the removed one, and its heap and index are reset to null and -1.
        ThreadSafeHeapNode removed = items[updater.get(this)];
        removed.setHeap(null);
        removed.setIndex(-1);
        items[updater.get(this)] = null;
        return (T) removed;
    }

    /**
     * Both nodes' stored indices are updated along with the array, which is what lets removeAt
     * find a node by its position.
     */
    public final void swap(int i, int j) {
        T[] items = this.heap;
        ThreadSafeHeapNode second = items[j];
        ThreadSafeHeapNode first = items[i];
        items[i] = (T) second;
        items[j] = (T) first;
        second.setIndex(i);
        first.setIndex(j);
    }
}
