package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The event store's schema; its migrations move the store's tables to the next version. */
public final class EventSchema {
    private EventSchema() {
    }

    /** One step of the schema's upgrade. */
    public interface Migration {
        void migrate(SQLiteDatabase db);
    }
}
