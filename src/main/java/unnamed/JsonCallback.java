package unnamed;

import org.json.JSONObject;

/**
 * Receives one JSON object as the result.
 */
public interface JsonCallback {
    void onResult(JSONObject result);

    /** A failure in place of the result; those that report failures (CallbackAdapter) take it. */
    default void onError(String errorMessage) {
    }
}
