/*
 * Keeps elements in an AtomicReferenceArray held in a volatile field and grows that array on
 * writes past its end. A read past the end returns null instead of throwing, and size reports the
 * current capacity, not a count of stored elements.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray<T> {
    private volatile AtomicReferenceArray<T> array;

    public GrowableArray(int capacity) {
        this.array = new AtomicReferenceArray<>(capacity);
    }

    public final int size() {
        return this.array.length();
    }

    public final T get(int index) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        if (index < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(index);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public final void put(int index, T value) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index < length) {
            atomicReferenceArray.set(index, value);
            return;
        }
        // The new length is the larger of index + 1 and twice the old length: length 4 with index
        // 5 gives 8, with index 9 gives 10, and length 0 with index 2 gives 3. Old slots are
        // copied before the new array is published through the volatile field.
        int newSize = index + 1;
        int doubled = length * 2;
        AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(newSize < doubled ? doubled : newSize);
        for (int i = 0; i < length; i++) {
            newArray.set(i, atomicReferenceArray.get(i));
        }
        newArray.set(index, value);
        this.array = newArray;
    }
}
