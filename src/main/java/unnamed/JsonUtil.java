package unnamed;

import java.util.Map;
import org.json.JSONObject;

/** JSON helpers of the ad request log (CoroutineIntrinsics writes a response's headers through the shared writer). */
public final class JsonUtil {
    public static final JsonUtil shared = new JsonUtil();
    public final Writer writer = new Writer();

    /** Writes plain values as JSON. */
    public static final class Writer {
        /** A map's entries as a JSON object (an empty object for null). */
        public JSONObject mapToJson(Map<String, ?> map) {
            return map == null ? new JSONObject() : new JSONObject(map);
        }
    }
}
