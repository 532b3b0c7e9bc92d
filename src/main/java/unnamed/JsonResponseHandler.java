package unnamed;

import org.json.JSONObject;

/** Stand-in for the ad SDK's internals: turns a JSON response into the future result it leads to. */
public interface JsonResponseHandler {
    ListenableFuture2 handle(JSONObject json);
}
