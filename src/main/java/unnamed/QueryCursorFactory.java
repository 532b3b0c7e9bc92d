/*
 * SQLite cursor factory used by SqliteDatabaseWrapper.rawQuery. For each new cursor it first hands
 * the compiled SQLiteQuery, wrapped in a CursorQuery, to its ItemHandler's bind. It then returns a
 * plain SQLiteCursor over that same query.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    public final ItemHandler handler;

    public QueryCursorFactory(ItemHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        handler.bind(new CursorQuery(query));
        return new SQLiteCursor(driver, editTable, query);
    }
}
