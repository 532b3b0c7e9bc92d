package unnamed;

import java.util.ArrayDeque;

/** A buffer that keeps at most capacity items, dropping the oldest (SwitchingSupplier kind 10 makes one of 90). */
public final class SizedBuffer<T> {
    public final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public SizedBuffer(int capacity) {
        this.capacity = capacity;
    }

    public final synchronized void add(T item) {
        if (items.size() >= capacity) {
            items.pollFirst();
        }
        items.addLast(item);
    }

    public final synchronized int size() {
        return items.size();
    }
}
