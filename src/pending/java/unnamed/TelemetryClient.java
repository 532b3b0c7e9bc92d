package unnamed;

import android.content.Context;

public final class TelemetryClient extends ApiClientBase {
    public static final zd API;

    static {
        zd.f clientKey = new zd.f<>();
        GmsClientFactory factory = new GmsClientFactory();
        API = new zd<>("ClientTelemetry.API", factory, clientKey);
    }

    public TelemetryClient(Context context, zd api, zd.c apiOptions, ApiClientBase.Config settings) {
        super(context, api, apiOptions, settings);
    }
}
