package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * The signals that a signal request gathered, as its callbacks read them: the signals as JSON
 * (keyed inside by their request_id) or as a plain string, the raw signals the disk cache keeps,
 * the request's params and its signal dictionary.
 */
public final class SignalsResponse {
    public String signalsJson;
    public String signals;
    public String rawSignals;
    public JSONObject params;
    public Bundle signalDictionary;
}
