package unnamed;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.List;

public final class WorkScheduler {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Log2.tag("Schedulers");
    }

    public static void constructDelegatingWorker(androidx.work.a config, WorkDatabase workDatabase, List<EventSink2> schedulers) {
        if (schedulers != null && schedulers.size() != 0) {
            WorkSpecDao workSpecDao = workDatabase.workSpecDao();
            workDatabase.beginTransaction();
            List<WorkSpec> eligibleWork;
            List<WorkSpec> allEligibleWork;
            try {
                int limit = config.h;
                WorkSpecDaoImpl workSpecDaoImpl = (WorkSpecDaoImpl) workSpecDao;
                eligibleWork = workSpecDaoImpl.getEligibleWork(limit);
                allEligibleWork = workSpecDaoImpl.getAllEligibleWork();
                if (eligibleWork.size() > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Iterator<WorkSpec> it = eligibleWork.iterator();
                    while (it.hasNext()) {
                        workSpecDaoImpl.markScheduled(currentTimeMillis, it.next().id);
                    }
                }
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            if (eligibleWork.size() > 0) {
                WorkSpec[] workSpecArr = (WorkSpec[]) eligibleWork.toArray(new WorkSpec[eligibleWork.size()]);
                Iterator<EventSink2> it2 = schedulers.iterator();
                while (it2.hasNext()) {
                    EventSink2 next = it2.next();
                    if (next.isEnabled()) {
                        next.dispatch(workSpecArr);
                    }
                }
            }
            if (allEligibleWork.size() > 0) {
                WorkSpec[] workSpecArr2 = (WorkSpec[]) allEligibleWork.toArray(new WorkSpec[allEligibleWork.size()]);
                Iterator<EventSink2> it3 = schedulers.iterator();
                while (it3.hasNext()) {
                    EventSink2 next2 = it3.next();
                    if (!next2.isEnabled()) {
                        next2.dispatch(workSpecArr2);
                    }
                }
            }
        }
    }
}
