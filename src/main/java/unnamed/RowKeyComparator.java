package unnamed;

/**
 * Orders a PackedTable's row positions by their keys, ascending, as PackedTable.indexOfKey's
 * binary search expects them.
 */
public final class RowKeyComparator implements IntComparator {
    public final PackedTable table;

    public RowKeyComparator(PackedTable table) {
        this.table = table;
    }

    @Override
    public int compare(int first, int second) {
        return Long.compare(table.keys[first], table.keys[second]);
    }
}
