package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The analytics user properties (at start, the types of the enabled providers): each is kept by
 * name and key and noted in the local analytics log; nothing is sent anywhere.
 */
public final class AnalyticsProperties {
    public static final Map<String, String> values = new LinkedHashMap<>();

    private AnalyticsProperties() {
    }

    public static synchronized void set(String name, String key, String value) {
        values.put(name + "/" + key, value);
        AnalyticsTrackers.log(name + " " + key + "=" + value);
    }
}
