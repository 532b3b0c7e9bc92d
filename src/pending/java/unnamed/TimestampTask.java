/*
 * Defines a task that writes a timestamp obtained from a reflective static call into the builder's
 * ProtoHolder message.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class TimestampTask extends BaseTask {
    public TimestampTask(TaskContext context, TaskCallback callback, int delayMs) {
        super(context, "8+bnXO0i9kO3xwCEHXMjyf9ln6VuKyoHadWIYgHrTDSR3502XIoOPihKg4JaPkpy", "29l8g2/DuOCfkwwmtU7hAHVUPxWQHPSz3q8jo0Ypjjw=", callback, delayMs, 12);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        BaseHolder holder = this.builder;
        // Stores -1 first so a failing reflective call leaves that value behind.
        holder.ensureMutable();
        ProtoHolder.setTimestamp((ProtoHolder) holder.instance, -1L);
        // The call has a null receiver, so the method must be static; its result is unboxed to
        // long, so a null result throws before the second write.
        long now = (Long) method.invoke(null, taskContext.context);
        // ensureMutable is called again before each write to the instance.
        holder.ensureMutable();
        ProtoHolder.setTimestamp((ProtoHolder) holder.instance, now);
    }
}
