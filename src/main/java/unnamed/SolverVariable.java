package unnamed;

import java.util.ArrayList;

/** A variable of the constraint solver copy: its id in the pool, how many rows use it, and those rows. */
public class SolverVariable {
    public int id = -1;
    public int usageCount;
    public final ArrayList<ArrayRow> rows = new ArrayList<>();

    public final void addToRow(ArrayRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(ArrayRow row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
