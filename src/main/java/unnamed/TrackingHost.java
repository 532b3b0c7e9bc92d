package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * Stand-in for the ad SDK's internals: the host of an ad's tracker URIs (UriListRewriter). Its
 * tracking config lists the tracker hosts; a tracker URI gets the placement id under a parameter.
 */
public final class TrackingHost {
    public final Context context;
    public final List<String> trackingConfig;

    public TrackingHost(Context context, List<String> trackingConfig) {
        this.context = context;
        this.trackingConfig = trackingConfig;
    }

    /** True when the URI's host ends with one of the configured tracker hosts. */
    public static boolean isTrackerUri(Uri uri, Context context, List<String> trackerHosts) {
        String host = uri.getHost();
        if (host == null || trackerHosts == null) {
            return false;
        }
        for (String candidate : trackerHosts) {
            if (host.endsWith(candidate)) {
                return true;
            }
        }
        return false;
    }

    /** The URI with its parameter name set to value (replacing one already there). */
    public static Uri rewriteUri(Uri uri, String name, String value) {
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String key : uri.getQueryParameterNames()) {
            if (!key.equals(name)) {
                for (String v : uri.getQueryParameters(key)) {
                    builder.appendQueryParameter(key, v);
                }
            }
        }
        return builder.appendQueryParameter(name, value).build();
    }
}
