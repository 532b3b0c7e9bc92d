/*
 * Thin wrapper over an Android SQLiteDatabase. It forwards transaction, exec and close calls
 * directly. Queries go through rawQuery, which takes the SQL text from the handler's getName and
 * lets the handler bind arguments through QueryCursorFactory. query wraps its string in a
 * NamedItem and sends it down the same path.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

public final class SqliteDatabaseWrapper implements Closeable2 {

    /**
     * Empty selection-argument array, because arguments are bound by the handler rather than
     * passed as strings.
     */
    public static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * The SQLiteDatabase order applies: begin, then setTransactionSuccessful after the work
     * succeeds, then endTransaction in every case. Without the success call, endTransaction rolls
     * the work back.
     */
    public final void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public final void close() throws IOException {
        database.close();
    }

    public final void endTransaction() {
        database.endTransaction();
    }

    public final void execSql(String sql) throws SQLException {
        database.execSQL(sql);
    }

    public final Cursor rawQuery(ItemHandler handler) {
        QueryCursorFactory factory = new QueryCursorFactory(handler);
        String name = handler.getName();
        String[] args = NO_ARGS;
        // The trailing null is the edit-table argument of rawQueryWithFactory.
        return database.rawQueryWithFactory(factory, name, args, null);
    }

    public final Cursor query(String tableName) {
        NamedItem query = new NamedItem(tableName);
        return rawQuery(query);
    }

    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }
}
