/*
 * Gathers four values and hands them to the application reporter when its event fires. The values
 * are the stored context, the version string, the clock source's JSON serialized with toString,
 * and the ad unit id.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class AppInfoSender implements Listener4 {
    public final Context context;
    public final VersionInfo info;
    public final ClockSource config;
    public final AdRequestOptions settings;

    public AppInfoSender(Context context, VersionInfo info, ClockSource config, AdRequestOptions adRequestOptions) {
        this.context = context;
        this.info = info;
        this.config = config;
        this.settings = adRequestOptions;
    }

    @Override
    public void onEvent() {
        // The reporter is read from App.instance on every event rather than stored, so it must
        // exist before the first event.
        AppInfoReporter reporter = App.instance.reporter;
        JSONObject object = this.config.json;
        String versionString = this.info.versionString;
        String json = object.toString();
        String adUnitId = this.settings.adUnitId;
        reporter.report(this.context, versionString, json, adUnitId);
    }
}
