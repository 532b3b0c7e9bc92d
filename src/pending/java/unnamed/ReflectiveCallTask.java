/*
 * A BaseTask whose execute hands the pending items of a KeyStatus to the reflected static method,
 * then stores the status it returns, after mapping, in the shared holder's message.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class ReflectiveCallTask extends BaseTask {
    public final KeyStatus status;

    public ReflectiveCallTask(TaskContext taskContext, TaskCallback taskCallback, int method, KeyStatus status) {
        super(taskContext, "YKQeaDOOJVYHYUK9Ci1tFvlnBAOpZht8/yLFuhAxLhcKuJay9vHjP+2zexHIKVEK", "wbzNkREEDJTKf6ocL1NI4RyoZkRM8VXZy0kVyFaQp5o=", taskCallback, method, 94);
        this.status = status;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        Method method = this.method;
        KeyStatus classStatus = this.status;
        List list = (List) classStatus.items;
        // The items are taken and replaced with an empty list before the call, so a later run does
        // not pass the same items again.
        classStatus.items = Collections.EMPTY_LIST;

        int idx = (Integer) method.invoke(null, new Object[]{list});

        // The holder is locked, and ensureMutable runs before setStatus, so the write goes to a
        // writable message and does not interleave with other writers that use the same lock.
        synchronized (this.holder) {
            BaseHolder holder = this.holder;
            int idx2 = KvLog.mapStatus(idx);
            holder.ensureMutable();
            ProtoHolder.setStatus((ProtoHolder) holder.message, idx2);
        }
    }
}
