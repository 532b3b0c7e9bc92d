package unnamed;

import java.util.Arrays;

/**
 * A table of rows (a track group): the formats of its rows, which a selection of it (BaseInput,
 * TableWrapper) indexes. Two tables are equal when their rows are.
 */
public final class RowTable {
    public final Format2[] rows;

    public RowTable(Format2... rows) {
        this.rows = rows;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RowTable && Arrays.equals(this.rows, ((RowTable) obj).rows);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.rows);
    }
}
