package unnamed

/**
 * The circular buffer that yieldWindows slides its windows over: size elements live in array from
 * index head onward, wrapping at the array's end (capacity is the array's length).
 */
internal class RingBuffer<T>(filledSize: Int, val array: Array<Any?>) : AbstractList<T>(), RandomAccess {
    val capacity: Int get() = array.size
    var head = 0
    override var size: Int = filledSize

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return array[(head + index) % capacity] as T
    }

    override fun iterator(): Iterator<T> = object : AbstractIterator<T>() {
        private var left = size
        private var at = head

        @Suppress("UNCHECKED_CAST")
        override fun computeNext() {
            if (left == 0) {
                done()
            } else {
                setNext(array[at] as T)
                at = (at + 1) % capacity
                left--
            }
        }
    }

    /** Copies the elements in order into array (a longer copy of it if it is too short). */
    @Suppress("UNCHECKED_CAST")
    public override fun <E> toArray(array: Array<E>): Array<E> {
        val result: Array<Any?> = if (array.size < size) java.util.Arrays.copyOf(array, size) as Array<Any?> else array as Array<Any?>
        for (i in 0 until size) {
            result[i] = this.array[(head + i) % capacity]
        }
        if (result.size > size) result[size] = null
        return result as Array<E>
    }

    /** Drops the first n elements, clearing their slots. */
    fun removeFirst(n: Int) {
        require(n >= 0) { "n shouldn't be negative but it is $n" }
        require(n <= size) { "n shouldn't be greater than the buffer size: n = $n, size = $size" }
        for (i in 0 until n) {
            array[(head + i) % capacity] = null
        }
        if (n > 0) {
            head = (head + n) % capacity
            size -= n
        }
    }
}
