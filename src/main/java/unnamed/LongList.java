/*
 * Growable list of primitive longs with append and a bounds-checked read. Storage starts at 32
 * slots and doubles when full, so the 33rd add copies into 64 slots. size counts the used prefix
 * of elements.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    public long[] elements;
    public int size;

    public LongList() {
        this.elements = new long[32];
    }

    public final void add(long value) {
        int size = this.size;
        long[] current = this.elements;
        if (size == current.length) {
            this.elements = Arrays.copyOf(current, size * 2);
        }
        long[] target = this.elements;
        int position = this.size;
        this.size = position + 1;
        target[position] = value;
    }

    public final long get(int index) {
        if (index >= 0 && index < this.size) {
            return this.elements[index];
        }
        // A negative or too-large index throws, and the message names both that index and the
        // current size.
        StringBuilder message = StringBuilders.builderOf("Invalid index ", index, ", size is ");
        message.append(this.size);
        throw new IndexOutOfBoundsException(message.toString());
    }
}
