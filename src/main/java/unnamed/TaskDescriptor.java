/*
 * Holds an optional Task and describes it by its toString, or as an empty string when none is set;
 * reset clears it.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskDescriptor extends TaskBase {
    public Task task;

    @Override // unnamed.TaskBase
    public final String describeTask() {
        // Read once into a local, so the null check and the toString call use the same reference.
        Task task = this.task;
        if (task == null) {
            return "";
        }
        return task.toString();
    }

    @Override // unnamed.TaskBase
    public final void reset() {
        this.task = null;
    }
}
