package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's internals: what an ad request's HTTP stage hands on: the server's
 * response state, the ad configuration and the request's info. DEFAULT is the empty request.
 */
public final class AdSignalRequest {
    public static final AdSignalRequest DEFAULT = new AdSignalRequest(new RequestState(), new JSONObject(), null);

    public final RequestState response;
    public final JSONObject config;
    public final AdRequestInfo requestInfo;

    public AdSignalRequest(RequestState response, JSONObject config, AdRequestInfo requestInfo) {
        this.response = response;
        this.config = config;
        this.requestInfo = requestInfo;
    }
}
