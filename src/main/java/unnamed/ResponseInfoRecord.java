/*
 * Extends an ad error with optional response info, which toJson adds under "Response Info" as a
 * nested object or as the string "null". toString prints that JSON indented by two spaces and
 * returns a fixed message if building the JSON throws.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseInfoRecord extends AdError {
    public final ResponseInfoWrapper responseInfo;

    public ResponseInfoRecord(int errorCode, String errorMessage, String adSource,
                              AdError childError, ResponseInfoWrapper responseInfo) {
        super(errorCode, errorMessage, adSource, childError);
        this.responseInfo = responseInfo;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        if (this.responseInfo == null) {
            json.put("Response Info", "null");
        } else {
            json.put("Response Info", this.responseInfo.toJson());
        }
        return json;
    }

    @Override
    public final String toString() {
        try {
            return this.toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
