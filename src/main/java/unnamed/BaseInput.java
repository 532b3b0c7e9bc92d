package unnamed;

/**
 * A selection of rows (tracks) of a table (track group): how many are selected, which table row
 * each selected index stands for, and the row's format.
 */
public interface BaseInput {
    /** The format of the index-th selected row. */
    Format2 rowAt(int index);

    /** How many rows are selected. */
    int getColumnCount();

    /** The selected index of the given table row, or -1. */
    int indexOfOther(int rowIndex);

    /** The table row of the index-th selected row. */
    int mapIndex(int index);

    RowTable getTable();
}
