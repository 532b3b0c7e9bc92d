/*
 * Fetches a time window for a request through a reflective call, passing the request source and
 * the start and end millis. It reads the result as a map whose keys 0, 1 and 2 hold start, end and
 * offset, then writes those values into the shared builder's message while holding a lock on it.
 * When request is null, nothing happens.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class TimestampSyncTask extends BaseTask {
    public final RequestData request;
    public final long startMillis;
    public final long endMillis;

    public TimestampSyncTask(TaskContext context, TaskCallback callback, int taskId, RequestData request, long startMillis, long endMillis) {
        super(context, "KjFacdNn5PPWCLQokyVsHYZkpB7lI2vjo8OL1Ig4+GFqroO1kDAlu4WZvBEp2Hv+", "4bybCIkxTAtnHNWCdmL1dmda4M1ht3MZm0TchEEbK5g=", callback, taskId, 11);
        this.request = request;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        if (request != null) {
            String res = (String) method.invoke(null, request.source, startMillis, endMillis);
            TimestampValues t = new TimestampValues(10);
            HashMap map = SerialBase.deserializeMap(res);
            if (map != null) {
                t.start = (Long) map.get(0);
                t.end = (Long) map.get(1);
                t.offset = (Long) map.get(2);
            }
            // The lock keeps other writers from interleaving with these updates.
            synchronized (builder) {
                // ensureMutable is called before each setter, which then writes into
                // builder.message.
                builder.ensureMutable();
                ProtoHolder.setStart((ProtoHolder) builder.message, t.start);
                // start is always written, but end and offset are written only when they are
                // non-negative.
                if (t.end >= 0) {
                    builder.ensureMutable();
                    ProtoHolder.setEnd((ProtoHolder) builder.message, t.end);
                }
                if (t.offset >= 0) {
                    builder.ensureMutable();
                    ProtoHolder.setOffset((ProtoHolder) builder.message, t.offset);
                }
            }
        }
        return;
    }
}
