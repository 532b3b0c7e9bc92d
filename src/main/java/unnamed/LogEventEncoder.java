/*
 * Writes a MediaGroup to an ObjectEncoderContext as two named fields: logSource from groupId and
 * logEventDropped from formats. The static block builds both descriptors once, each with a
 * properties map keyed by LogEventClass whose encoder is built with 1 and 2 respectively.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoder implements ResultSource {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor logSourceKey;
    public static final FieldDescriptor logEventDroppedKey;

    static {
        LogEventFieldEncoder logEventFieldEncoder = new LogEventFieldEncoder(1);

        HashMap map = new HashMap();

        Class<?> clsA = LogEventClass.class;

        map.put(clsA, logEventFieldEncoder);
        // The map is copied and wrapped as unmodifiable, so later puts to map do not reach the
        // descriptor.
        logSourceKey = new FieldDescriptor("logSource", Collections.unmodifiableMap(new HashMap(map)));

        LogEventFieldEncoder logEventFieldEncoder2 = new LogEventFieldEncoder(2);
        HashMap map2 = new HashMap();
        map2.put(clsA, logEventFieldEncoder2);
        logEventDroppedKey = new FieldDescriptor("logEventDropped", Collections.unmodifiableMap(new HashMap(map2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        MediaGroup mediaGroup = (MediaGroup) obj;
        ObjectEncoderContext writer2 = (ObjectEncoderContext) obj2;
        writer2.writeObject(logSourceKey, mediaGroup.groupId);
        writer2.writeObject(logEventDroppedKey, mediaGroup.formats);
    }
}
