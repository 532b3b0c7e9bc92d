/*
 * Two parallel int arrays of one fixed capacity, with a count of used entries starting at zero.
 */
package unnamed;

public final class IntPairBuffer {
    public final int[] first;
    public final int[] second;
    public int size;

    public IntPairBuffer(int capacity) {
        this.size = 0;
        this.first = new int[capacity];
        this.second = new int[capacity];
    }
}
