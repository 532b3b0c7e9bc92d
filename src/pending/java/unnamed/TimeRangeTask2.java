/*
 * Task that reads a boolean flag from the tertiary store and passes it, with the runtime context,
 * to the task's reflective method. It parses the returned string into two long values, defaulting
 * both to -1, and writes them into the holder's builder under a lock on the holder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class TimeRangeTask2 extends BaseTask {
    public TimeRangeTask2(TaskContext context, TaskCallback callback, int i) {
        // Passes fixed string arguments to the base task, along with the callback and integer
        // parameters.
        super(context, "+jpQfteoKsU8e0zyijBR7fCe8dkksM9fUkUT9joGU+rL3xYgFRn32AvsBncipL+0", "R4HkotAAh59bRbUUwmdsoAeKcxVOJxYSFLLWUd6Flbw=", callback, i, 3);
    }

    @Override
    public final void applyTimeRange() throws IllegalAccessException, InvocationTargetException {
        BooleanFlagDefinition key = FlagKeys.timeRangeFlag;
        Boolean received = (Boolean) StoreHolder.INSTANCE.tertiaryStore.get(key);
        // Throws NullPointerException if the store has no value for the flag, before the method is
        // called.
        received.getClass();
        Method method = this.method;
        Object context = RuntimeEnv.context;
        String response = (String) method.invoke(null, context, received);
        LongPairMap range = new LongPairMap(10);
        // Both values stay at -1 whenever the response does not parse.
        range.firstValue = -1L;
        range.secondValue = -1L;
        HashMap values = ResponseParser.parseValues(response);
        if (values != null) {
            // The parsed map is expected to hold the two values under keys 0 and 1.
            range.firstValue = (Long) values.get(0);
            range.secondValue = (Long) values.get(1);
        }
        // Holding the holder's lock while applying both setters means other users of that lock see
        // both values change together; ensureBuilt runs before each builder access.
        synchronized (this.holder) {
            BaseHolder holder1 = this.holder;
            long first = range.firstValue;
            holder1.ensureBuilt();
            ProtoHolder.setFirst((ProtoHolder) holder1.builder, first);
            BaseHolder holder2 = this.holder;
            long second = range.secondValue;
            holder2.ensureBuilt();
            ProtoHolder.setSecond((ProtoHolder) holder2.builder, second);
        }
    }
}
