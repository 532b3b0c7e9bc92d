/*
 * Loads one WorkSpec by id. If it exists and has constraints, the task records it in the
 * processor's tracked map and changed collection, then notifies with the changed collection.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import androidx.work.impl.WorkDatabase;

public final class WorkTrackingTask implements Runnable {
    public final WorkDatabase database;
    public final String workSpecId;
    public final WorkProcessor processor;

    public WorkTrackingTask(WorkProcessor processor, WorkDatabase database, String workSpecId) {
        this.processor = processor;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        WorkSpecDao queries = this.database.workSpecDao();
        WorkSpec workSpec = queries.getWorkSpec(this.workSpecId);
        if (workSpec != null && workSpec.hasConstraints()) {
            // All three steps run under the processor's lock, so code that also locks it sees them
            // together.
            synchronized (this.processor.lock) {
                this.processor.trackedWork.put(this.workSpecId, workSpec);
                this.processor.changedWork.add(workSpec);
                WorkProcessor workProcessor = this.processor;
                workProcessor.notifier.notifyChanged(workProcessor.changedWork);
            }
        }
    }
}
