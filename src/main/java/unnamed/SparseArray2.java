package unnamed;

/**
 * An int-keyed sparse array: keys in ascending order and the value at each key's index (what
 * MiscUtils.findIndex searches).
 */
public final class SparseArray2 {
    public int[] keys;
    public Object[] values;

    public SparseArray2(int[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }
}
