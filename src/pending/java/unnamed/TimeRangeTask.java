/*
 * Passes a stored start/end pair, a view and a context to a reflectively held method, then writes
 * the returned values back into the map and into the shared message holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class TimeRangeTask extends BaseTask {
    public final Map<Integer, Long> range;
    public final View view;
    public final Context context;

    public TimeRangeTask(TaskContext taskContext, TaskCallback callback, int taskId, HashMap<Integer, Long> range, View view, Context context) {
        super(taskContext, "W0Fet8GxcnKamBNZPK56yKE5tlEUkRkhJrfykhnxCthEGE3dgE5YcOONa3GOhJDD", "RFwrgUa16VcKp0MiSTIo2y2JkpHzmtic1NJ4tRS/IMH=", callback, taskId, 0x55);
        this.range = range;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void syncRange() throws InvocationTargetException, IllegalAccessException {
        // Keys 1 and 2 hold start and end, and an absent key is sent as Long.MIN_VALUE. For
        // example, {1: 100} sends [100, Long.MIN_VALUE].
        long start = Long.MIN_VALUE;
        if (range.containsKey(1)) {
            start = range.get(1);
        }
        long end = Long.MIN_VALUE;
        if (range.containsKey(2)) {
            end = range.get(2);
        }
        long[] timestamps = {start, end};
        Context ctx = context;
        // With no context given, the application-wide context from AppContextHolder is used.
        if (ctx == null) {
            ctx = AppContextHolder.context;
        }
        // A static reflective call whose exceptions propagate to the caller. The result needs at
        // least four entries: 1 and 3 go back into the map, and 0 and 2 go into the message.
        long[] ts = (long[]) method.invoke(null, timestamps, ctx, view);
        range.put(1, ts[1]);
        range.put(2, ts[3]);
        // Both setters run under the holder's lock, each after ensureMutable.
        synchronized (holder) {
            holder.ensureMutable();
            SignalMessage.setStart((SignalMessage) holder.message, ts[0]);
            holder.ensureMutable();
            SignalMessage.setEnd((SignalMessage) holder.message, ts[2]);
        }
    }
}
