package unnamed;

import androidx.work.impl.WorkDatabase;

/** WorkManager's progress table: its database and its DAO (WorkDatabase.workProgressDao). */
public final class ProgressHolder {
    public final WorkDatabase database;
    public final androidx.work.impl.model.WorkProgressDao dao;

    public ProgressHolder(WorkDatabase database) {
        this.database = database;
        this.dao = database.workProgressDao();
    }
}
