package unnamed;

import androidx.work.impl.WorkDatabase;

/** A worker being run, as its progress updater (WorkerTask kind 0) sees it: WorkManager's database. */
public final class WorkerWrapper {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerWrapper");

    public final WorkDatabase workDatabase;

    public WorkerWrapper(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
