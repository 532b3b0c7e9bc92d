/*
 * Lazily splits an iterator into lists of up to size elements, each starting step elements after
 * the previous one. Shorter trailing windows are yielded too.
 */
package unnamed

internal fun <T> yieldWindows(iterator: Iterator<T>, size: Int, step: Int) = iterator<List<T>> {
    val initialCapacity = size.coerceAtMost(1024)

    // Windows do not overlap here: fill a list, yield it, then skip step - size elements. For
    // example, size 2 and step 3 over 1..7 yields [1,2], [4,5], [7].
    if (step >= size) {
        var buffer = ArrayList<T>(initialCapacity)
        var gap = 0
        while (iterator.hasNext()) {
            val e = iterator.next()
            if (gap > 0) {
                gap--
                continue
            }
            buffer.add(e)
            if (buffer.size == size) {
                yield(buffer)
                buffer = ArrayList(size)
                gap = step - size
            }
        }
        if (buffer.isNotEmpty()) {
            yield(buffer)
        }
    } else {
        // Overlapping windows use a circular buffer that starts with min(size, 1024) slots.
        var buffer = RingBuffer<T>(0, arrayOfNulls<Any?>(initialCapacity))

        while (iterator.hasNext()) {
            val capacity = buffer.capacity
            val e = iterator.next()
            if (buffer.size == capacity) {
                Diagnostics.fail("ring buffer is full")
                return@iterator
            }
            // Append at the tail of the circular array
            buffer.array[(buffer.size + buffer.head) % capacity] = e
            buffer.size = buffer.size + 1

            if (buffer.size == capacity) {
                if (buffer.size < size) {
                    // Grow the buffer
                    val newCapacity = (capacity + (capacity shr 1) + 1).coerceAtMost(size)
                    val newArray = if (buffer.head == 0) {
                        buffer.array.copyOf(newCapacity)
                    } else {
                        buffer.toArray(arrayOfNulls<Any?>(newCapacity))
                    }
                    buffer = RingBuffer(buffer.size, newArray)
                } else {
                    yield(ArrayList(buffer))
                    buffer.removeFirst(step)
                }
            }
        }
        // Yield the last windows
        while (buffer.size > step) {
            yield(ArrayList(buffer))
            buffer.removeFirst(step)
        }
        if (buffer.isNotEmpty()) {
            yield(buffer)
        }
    }
}
