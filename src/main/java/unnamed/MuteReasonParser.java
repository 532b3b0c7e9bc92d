package unnamed;

import org.json.JSONObject;

/** Stand-in for the ad SDK's internals: reads a mute reason from the ad's JSON; none without its reason text. */
public final class MuteReasonParser {
    private MuteReasonParser() {
    }

    public static MuteReason parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        String reason = json.optString("reason", null);
        if (reason == null) {
            return null;
        }
        return new MuteReason(reason, json.optString("ping_reason", null));
    }
}
