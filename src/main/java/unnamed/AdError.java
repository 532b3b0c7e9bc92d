/*
 * Holds an ad error with an optional cause chain. toParcel flattens it for the ad service's
 * listeners, while toJson nests every cause and toString pretty-prints that JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad error: its code, message and the domain that raised it, and the error that caused it, if
 * any. toParcel gives the form that travels to the ad service's listeners.
 */
public class AdError {
    public final int code;
    public final String message;
    public final String domain;
    public final AdError cause;

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public final ResponseInfoParcel toParcel() {
        AdError causeError = this.cause;
        // Only the direct cause travels, and its own cause is dropped, since it is built with a
        // null cause. So a chain A→B→C arrives as A→B.
        ResponseInfoParcel causeParcel = causeError == null ? null
                : new ResponseInfoParcel(causeError.code, causeError.message, causeError.domain, null, null);
        return new ResponseInfoParcel(this.code, this.message, this.domain, causeParcel, null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", this.code);
        json.put("Message", this.message);
        json.put("Domain", this.domain);
        AdError causeError = this.cause;
        if (causeError == null) {
            // A missing cause is written as the string "null", not JSON null, so readers see a
            // string.
            json.put("Cause", "null");
        } else {
            json.put("Cause", causeError.toJson());
        }
        return json;
    }

    @Override
    public String toString() {
        try {
            // Indents by two spaces. On a JSONException, a fixed message is returned instead of
            // throwing.
            return toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
