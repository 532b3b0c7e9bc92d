/*
 * Client bound to an Api descriptor named "ClientTelemetry.API", built once in a static block with
 * a new client key and factory. The constructor forwards the context, api, options and settings to
 * ApiClient unchanged.
 */
package unnamed;

import android.content.Context;

public final class TelemetryClient extends ApiClient {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        GmsClientFactory factory = new GmsClientFactory();
        API = new Api<>("ClientTelemetry.API", factory, clientKey);
    }

    public TelemetryClient(Context context, Api api, Api.ApiOptions apiOptions, ApiClient.Settings settings) {
        super(context, api, apiOptions, settings);
    }
}
