package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

/** The insertion adapter of a work database: it keeps the database that it was made for. */
public final class WorkInsertAdapter {
    public final WorkDatabase_Impl database;

    public WorkInsertAdapter(WorkDatabase_Impl database) {
        this.database = database;
    }
}
