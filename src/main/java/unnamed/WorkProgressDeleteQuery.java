/*
 * Room statement that deletes every row of the WorkProgress table, with Room taking the SQL from
 * createQuery.
 */
package unnamed;

public final class WorkProgressDeleteQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM WorkProgress";
    }

    public WorkProgressDeleteQuery(androidx.room.RoomDatabase worker) {
        super(worker);
    }
}
