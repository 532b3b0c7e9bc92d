/*
 * Keeps elements in arrival order in a ring buffer. addLast writes just past the last element, and
 * removeFirst takes the element at head and moves head on; both wrap through index's modulo. When
 * the array is full, ensureCapacity copies the elements in order into a larger array that starts
 * at slot 0. Removed and cleared slots are set to null, so the array holds no reference to them.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A double-ended queue on a circular array (the shape of Kotlin's ArrayDeque): elements live in
 * elementData from index head onward, wrapping at the array's end; size counts them.
 */
public final class TimedPacketDeque<E> extends AbstractCollection<E> {
    public Object[] elementData = new Object[10];
    public int head;
    public int size;

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Maps a logical position to an array slot. For example, with length 10, head 8 and position
     * 3, the slot is (8 + 3) % 10 = 1.
     */
    private int index(int i) {
        return (head + i) % elementData.length;
    }

    private void ensureCapacity(int minCapacity) {
        if (minCapacity <= elementData.length) {
            return;
        }
        // Grows by half the current length, or to minCapacity if that is larger, so 10 slots
        // become 15. Copying in logical order unwraps the ring, which is why head resets to 0.
        Object[] grown = new Object[Math.max(minCapacity, elementData.length + (elementData.length >> 1))];
        for (int i = 0; i < size; i++) {
            grown[i] = elementData[index(i)];
        }
        elementData = grown;
        head = 0;
    }

    public void addLast(E element) {
        ensureCapacity(size + 1);
        // index(size) is the slot just after the last element, and it wraps to the array's start
        // when the tail reaches the end.
        elementData[index(size)] = element;
        size++;
    }

    @Override
    public boolean add(E element) {
        addLast(element);
        return true;
    }

    public E firstOrNull() {
        return isEmpty() ? null : (E) elementData[head];
    }

    public E last() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return (E) elementData[index(size - 1)];
    }

    public E removeFirst() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        E element = (E) elementData[head];
        elementData[head] = null;
        // Head wraps to 0 after the last slot; for example, head 9 in a 10-slot array becomes 0.
        head = (head + 1) % elementData.length;
        size--;
        return element;
    }

    @Override
    public void clear() {
        // Only the occupied slots are nulled, and the array keeps its grown length.
        for (int i = 0; i < size; i++) {
            elementData[index(i)] = null;
        }
        head = 0;
        size = 0;
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            // Counts the elements returned so far, which is a logical position rather than an
            // array slot; index turns it into a slot.
            private int next;

            @Override
            public boolean hasNext() {
                return next < size;
            }

            @Override
            public E next() {
                if (next >= size) {
                    throw new NoSuchElementException();
                }
                return (E) elementData[index(next++)];
            }
        };
    }
}
