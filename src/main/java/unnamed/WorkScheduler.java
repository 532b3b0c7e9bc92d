/*
 * Hands eligible WorkManager work to a list of schedulers. In one database transaction it reads up
 * to the configured limit of eligible specs, marks each as scheduled at the current time, and
 * separately reads up to 200 eligible specs. After the commit, the limited list goes to schedulers
 * with limited slots and the second list goes to the others.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.Scheduler;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

import java.util.Iterator;
import java.util.List;

public final class WorkScheduler {
    public static final int DEFAULT_FLAGS;
    /** How many eligible work specs the schedulers that take all of them get at once. */
    public static final int MAX_GREEDY_SCHEDULER_LIMIT = 200;

    static {
        DEFAULT_FLAGS = 0;
        Log2.tag("Schedulers");
    }

    public static void constructDelegatingWorker(Configuration config, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        // A null or empty scheduler list returns at once, touching neither the database nor any
        // work.
        if (schedulers != null && schedulers.size() != 0) {
            WorkSpecDao workSpecDao = workDatabase.workSpecDao();
            workDatabase.beginTransaction();
            List<WorkSpec> eligibleWork;
            List<WorkSpec> allEligibleWork;
            try {
                int limit = config.getMaxSchedulerLimit();
                eligibleWork = workSpecDao.getEligibleWorkForScheduling(limit);
                // This second list is read in the same transaction but is not marked scheduled
                // here.
                allEligibleWork = workSpecDao.getAllEligibleWorkSpecsForScheduling(MAX_GREEDY_SCHEDULER_LIMIT);
                if (eligibleWork.size() > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Every spec in the limited list gets the same timestamp, taken once before
                    // the loop.
                    Iterator<WorkSpec> it = eligibleWork.iterator();
                    while (it.hasNext()) {
                        workSpecDao.markWorkSpecScheduled(it.next().id, currentTimeMillis);
                    }
                }
                workDatabase.setTransactionSuccessful();
            } finally {
                // endTransaction always runs. If setTransactionSuccessful was not reached, the
                // scheduled marks are rolled back.
                workDatabase.endTransaction();
            }
            // Schedulers are called only after the transaction has ended.
            if (eligibleWork.size() > 0) {
                WorkSpec[] workSpecArr = eligibleWork.toArray(new WorkSpec[eligibleWork.size()]);
                Iterator<Scheduler> it2 = schedulers.iterator();
                while (it2.hasNext()) {
                    Scheduler next = it2.next();
                    // With a limit of 20 and 50 eligible specs, schedulers with limited slots get
                    // 20 specs, and the others get up to 200 from the second query.
                    if (next.hasLimitedSchedulingSlots()) {
                        next.schedule(workSpecArr);
                    }
                }
            }
            if (allEligibleWork.size() > 0) {
                WorkSpec[] workSpecArr2 = allEligibleWork.toArray(new WorkSpec[allEligibleWork.size()]);
                Iterator<Scheduler> it3 = schedulers.iterator();
                while (it3.hasNext()) {
                    Scheduler next2 = it3.next();
                    if (!next2.hasLimitedSchedulingSlots()) {
                        next2.schedule(workSpecArr2);
                    }
                }
            }
        }
    }
}
