/*
 * FIFO of values tagged with timestamps, held in parallel circular arrays that start at 10 slots
 * and double when full; every method except removeHead locks the instance. Timestamps must
 * strictly increase: adding one at or before the newest empties the queue first. pollExpired
 * drains every due entry and returns only the last one drained.
 */
package unnamed;

import java.util.Arrays;

public final class TimestampedObjectQueue {
    public long[] timestamps = new long[10];
    public Object[] values = new Object[10];

    public int head;
    public int size;

    public final synchronized int size() {
        return this.size;
    }

    public final Object poll() {
        synchronized (this) {
            if (this.size == 0) {
                return null;
            }
            return removeHead();
        }
    }

    public final synchronized Object pollExpired(long timestamp) {
        Object value = null;
        // The subtraction test survives long wrap-around; with entries at 5, 8 and 12 and time 10,
        // the first two are removed and the value for 8 is returned, or null if none is due.
        while (this.size > 0 && timestamp - this.timestamps[this.head] >= 0) {
            value = removeHead();
        }
        return value;
    }

    public final void add(Object value, long timestamp) {
        synchronized (this) {
            if (this.size > 0) {
                // The tail is the newest entry: head 8, size 4 and length 10 give index 1.
                int tailIndex = (this.head + this.size - 1) % this.values.length;
                if (timestamp <= this.timestamps[tailIndex]) {
                    synchronized (this) {
                        this.head = 0;
                        this.size = 0;
                        Arrays.fill(this.values, (Object) null);
                    }
                }
            }
            int capacity = this.values.length;
            int newCapacity = this.size;
            // A full ring is unrolled into double the space, head..end first and then 0..head-1,
            // so the oldest entry lands at 0; length 10 with head 7 copies 3 entries and then 7.
            if (newCapacity >= capacity) {
                int newCapacity2 = capacity + capacity;
                long[] newTimestamps = new long[newCapacity2];
                Object[] newValues = new Object[newCapacity2];
                int numberCopiedFromEnd = capacity - this.head;
                System.arraycopy(this.timestamps, this.head, newTimestamps, 0, numberCopiedFromEnd);
                System.arraycopy(this.values, this.head, newValues, 0, numberCopiedFromEnd);
                if (this.head > 0) {
                    System.arraycopy(this.timestamps, 0, newTimestamps, numberCopiedFromEnd, this.head);
                    System.arraycopy(this.values, 0, newValues, numberCopiedFromEnd, this.head);
                }
                this.timestamps = newTimestamps;
                this.values = newValues;
                this.head = 0;
            }
            int tail = (this.head + this.size) % this.values.length;
            this.timestamps[tail] = timestamp;
            this.values[tail] = value;
            this.size++;
            try {
                return;
            } catch (Throwable th) {
                throw new IllegalMonitorStateException();
            }
        }
    }

    public final Object removeHead() {
        // Callers must hold the lock and ensure size > 0; the slot is nulled so the array keeps no
        // reference to the removed value.
        SharedUtils.checkValid(this.size > 0);
        Object removedValue = this.values[this.head];
        this.values[this.head] = null;
        this.head = (this.head + 1) % this.values.length;
        this.size--;
        return removedValue;
    }
}
