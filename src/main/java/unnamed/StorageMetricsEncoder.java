/*
 * Encodes a StorageMetrics object by writing its metrics field under a single fixed field
 * descriptor named storageMetrics.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StorageMetricsEncoder implements ResultSource {

    public static final FieldDescriptor storageMetricsKey;
    public static final StorageMetricsEncoder instance;

    static {
        instance = new StorageMetricsEncoder();
        // The descriptor's property map links LogEventClass to an encoder built with 1. The map is
        // copied and wrapped unmodifiable, so later changes to map cannot reach it.
        LogEventFieldEncoder encoder = new LogEventFieldEncoder(1);
        HashMap map = new HashMap();

        map.put(LogEventClass.class, encoder);

        Map map2 = Collections.unmodifiableMap(new HashMap(map));
        storageMetricsKey = new FieldDescriptor("storageMetrics", map2);
    }

    public StorageMetricsEncoder() {}

    @Override
    public final void accept(Object obj, Object objt) throws IOException {
        StorageMetrics metrics = (StorageMetrics) obj;
        ObjectEncoderContext writer = (ObjectEncoderContext) objt;

        writer.writeObject(storageMetricsKey, metrics.metrics);
    }
}
