package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * WorkManager's foreground dispatcher state as WorkTrackingTask updates it: under its lock, the
 * tracked work by id, the work whose constraints are watched, and what is told when that set
 * changes.
 */
public final class WorkProcessor {
    public final Object lock = new Object();
    public final Map<String, WorkSpec> trackedWork = new HashMap<>();
    public final Set<WorkSpec> changedWork = new LinkedHashSet<>();
    public final Notifier notifier;

    public WorkProcessor(Notifier notifier) {
        this.notifier = notifier;
    }

    /** Told the work whose constraints are to be watched. */
    public interface Notifier {
        void notifyChanged(Set<WorkSpec> work);
    }
}
