/*
 * On each event, reports the clock source's JSON payload as a string to the application's
 * reporter, together with the context, the version string and the ad unit id from the request
 * options.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonPayloadSender implements Listener4 {
    public final Context context;
    public final VersionInfo versionInfo;
    public final ClockSource clock;
    public final AdRequestOptions options;

    public JsonPayloadSender(Context context, VersionInfo versionInfo, ClockSource clockSource, AdRequestOptions adRequestOptions) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.clock = clockSource;
        this.options = adRequestOptions;
    }

    @Override
    public final void onEvent() {
        AppInfoReporter reporter = App.instance.reporter;
        // The payload is read when the event fires, not at construction.
        JSONObject payload = this.clock.payload;
        reporter.report(this.context, this.versionInfo.versionString, payload.toString(), this.options.adUnitId);
    }
}
