/*
 * Adds a nullable extras BLOB column to transport_contexts, then replaces the unique index on
 * backend_name and priority with one that also covers extras; the old index is dropped only after
 * its replacement exists.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class ExtrasColumnMigration implements DatabaseSchema.Migration {
    @Override
    public final void apply(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        sQLiteDatabase.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        sQLiteDatabase.execSQL("DROP INDEX contexts_backend_priority");
    }
}
