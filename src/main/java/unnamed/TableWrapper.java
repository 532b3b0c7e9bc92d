/*
 * Presents another ScopedInput against a different RowTable. All index work is delegated, but rows
 * are fetched from this wrapper's own table. Two wrappers are equal only when both their delegates
 * and their tables are equal.
 */
package unnamed;

public final class TableWrapper implements ScopedInput {
    public final RowTable table;
    public final ScopedInput delegate;

    public TableWrapper(ScopedInput streamScope, RowTable table) {
        this.delegate = streamScope;
        this.table = table;
    }

    @Override
    public final Format2 getStream() {
        // The delegate's code is used directly as a row index into this table, so it must lie
        // within table.rows.
        return this.table.rows[this.delegate.getCode()];
    }

    @Override
    public final int getCode() {
        return this.delegate.getCode();
    }

    @Override
    public final Format2 rowAt(int rowIndex) {
        // The index is first translated by the delegate's mapIndex and then looked up here.
        // indexOfOther, by contrast, is passed through without any such mapping.
        return this.table.rows[this.delegate.mapIndex(rowIndex)];
    }

    @Override
    public final int getColumnCount() {
        return this.delegate.getColumnCount();
    }
    
    @Override
    public final int indexOfOther(int rowIndex)
    {
    	return this.delegate.indexOfOther(rowIndex);
    }
    
    @Override
    public final int mapIndex(int rowIndex)
    {
    	return this.delegate.mapIndex(rowIndex);
    }
    
    @Override
    public final RowTable getTable() {
        return table;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof TableWrapper) {
            TableWrapper column = (TableWrapper) obj;
            return this.delegate.equals(column.delegate) && this.table.equals(column.table);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the table and delegate hashes with the 17/31 scheme, over the same two fields
        // that equals compares.
        int result = 17;
        result = 31 * result + this.table.hashCode();
        result = 31 * result + this.delegate.hashCode();
        return result;
    }
}
