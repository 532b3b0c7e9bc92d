/*
 * Writes ad-related log lines: a hint about whether the request came from a test device, and ad
 * load failures, which are also passed to the app's exception reporter unless the error code is 3.
 */
package unnamed;

import android.content.Context;

public final class AdLogUtil {
    public static void logTestDeviceHint(final boolean b, final Context context) {
        if (b) {
            AdsLogBase.info("This request is sent from a test device.");
            return;
        }
        DeviceIdUtil deviceIds = ServiceContainer.instance.deviceIds;
        // On a device that is not a test device, the hint embeds DeviceIdUtil's hashed ID for this
        // context, so the ID can be pasted straight into setTestDeviceIds.
        AdsLogBase.info("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"" + DeviceIdUtil.getHashedId(context)
                + "\")) to get test ads on this device.");
    }

    public static void logAdFailure(final String s, final int n, final Throwable t) {
        AdsLogBase.info("Ad failed to load : " + n);
        DebugLog.logThrowable(s, t);
        // Code 3 is logged here but not reported.
        if (n == 3) {
            return;
        }
        App.instance.exceptionReporter.reportException(s, t);
    }
}
