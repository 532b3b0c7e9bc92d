package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad event that AdEventDispatcher sends to the publisher's web view as JSON: the kind of ad
 * object it concerns ("rewarded", "creation"), when (the ad's timestamp), which event and, for a
 * failure, its error code. The JSON keys are the field names.
 */
public final class RewardedEvent {
    public final String objectType;
    public long timestamp;
    public String eventName;
    public Integer errorCode;

    public RewardedEvent(String objectType) {
        this.objectType = objectType;
    }

    public static String toJson(RewardedEvent event) {
        JSONObject json = new JSONObject();
        try {
            json.put("objectType", event.objectType);
            json.put("timestamp", event.timestamp);
            json.put("eventName", event.eventName);
            if (event.errorCode != null) {
                json.put("errorCode", event.errorCode.intValue());
            }
        } catch (JSONException e) {
            AdsLogBase.log("Could not write the ad event.", e);
        }
        return json.toString();
    }
}
