package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's internals: its JSON helpers, as the signal writers use them
 * (AppSetIdAppender puts the app set id into the request's device object).
 */
public final class JsonHelpers {
    private JsonHelpers() {
    }

    /** The object under key in parent, put there first as an empty object when there is none. */
    public static JSONObject childOf(String key, JSONObject parent) throws JSONException {
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            parent.put(key, child);
        }
        return child;
    }
}
