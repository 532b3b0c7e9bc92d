package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's internals: sends the app's ad settings (its SDK version, the settings
 * JSON and the ad unit) to the ad server. There is no ad server here, so nothing is sent.
 */
public final class AppInfoReporter {
    public void report(Context context, String versionString, String settingsJson, String adUnitId) {
    }
}
