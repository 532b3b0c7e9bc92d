/*
 * Runs a reflected static check on the application context and stores its outcome as a flag value
 * in the message held by the task's builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class PlatformFlagTask extends BaseTask {
    public PlatformFlagTask(TaskContext ctx, String label, String subLabel, TaskCallback callback, int index, int count) {
        super(ctx, label, subLabel, callback, index, count);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // the reflected check is stored as 2 when true, 1 otherwise
        int value = true == ((Boolean) method.invoke(null, context.appContext)).booleanValue() ? 2 : 1;
        BaseHolder baseHolder = this.builder;
        // ensureMutable is called before setFlag so that the instance being changed is writable.
        baseHolder.ensureMutable();
        ProtoHolder.setFlag((ProtoHolder) baseHolder.instance, value);
    }
}
