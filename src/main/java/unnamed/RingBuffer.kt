package unnamed

/**
 * yieldWindows' window store: `size` items kept in `array` starting at slot `head` and wrapping
 * round to slot 0 (`capacity` is the array's length). yieldWindows appends at the tail itself,
 * copies the items out in order with toArray when it grows the store, and drops a step's worth
 * from the front with removeFirst.
 */
internal class RingBuffer<T>(filledSize: Int, val array: Array<Any?>) : AbstractList<T>(), RandomAccess {
    val capacity: Int get() = array.size
    var head = 0
    override var size: Int = filledSize

    private fun slot(index: Int) = (head + index) % capacity

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T {
        if (index !in 0 until size) throw IndexOutOfBoundsException("$index of $size")
        return array[slot(index)] as T
    }

    /** The items in order, in target when they fit there, else in a new array of the same type. */
    @Suppress("UNCHECKED_CAST")
    public override fun <E> toArray(target: Array<E>): Array<E> {
        val out = (if (target.size >= size) target else java.util.Arrays.copyOf(target, size)) as Array<Any?>
        for (i in 0 until size) out[i] = array[slot(i)]
        if (out.size > size) out[size] = null
        return out as Array<E>
    }

    /** Forgets the n oldest items (their slots are emptied). */
    fun removeFirst(n: Int) {
        if (n < 0 || n > size) throw IllegalArgumentException("cannot remove $n of $size")
        for (i in 0 until n) array[slot(i)] = null
        if (n > 0) {
            head = slot(n)
            size -= n
        }
    }
}
