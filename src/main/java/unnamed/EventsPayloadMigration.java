/*
 * Adds a nullable TEXT column payload_encoding to the events table, and rows already present get
 * NULL in it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class EventsPayloadMigration implements EventSchema.Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
