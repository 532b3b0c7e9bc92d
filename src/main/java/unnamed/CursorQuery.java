package unnamed;

import android.database.sqlite.SQLiteProgram;

/** The compiled query that a cursor is about to run, handed to its handler to bind arguments to. */
public final class CursorQuery {
    public final SQLiteProgram program;

    public CursorQuery(SQLiteProgram program) {
        this.program = program;
    }
}
