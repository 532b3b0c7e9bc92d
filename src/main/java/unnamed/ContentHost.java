package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Stand-in for the ad SDK's internals: the host of the URIs an ad reports (UriListCallback). It
 * holds the client the URIs go to, whether it reports them, the host and path filters that pick the
 * URIs to mark, and the name of the parameter a marked URI gets.
 */
public final class ContentHost {
    public final ContentClient client;
    public final boolean reportUris;
    public final List<String> hostFilter;
    public final List<String> pathFilter;
    public final String paramName;

    public ContentHost(ContentClient client, boolean reportUris, List<String> hostFilter, List<String> pathFilter, String paramName) {
        this.client = client;
        this.reportUris = reportUris;
        this.hostFilter = hostFilter;
        this.pathFilter = pathFilter;
        this.paramName = paramName;
    }

    /** True when the URI's host ends with one of the hosts and its path contains one of the paths. */
    public static boolean shouldRewrite(Uri uri, List<String> hosts, List<String> paths) {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        boolean hostMatches = false;
        for (String candidate : hosts) {
            if (host.endsWith(candidate)) {
                hostMatches = true;
                break;
            }
        }
        if (!hostMatches) {
            return false;
        }
        for (String candidate : paths) {
            if (path.contains(candidate)) {
                return true;
            }
        }
        return false;
    }

    /** The URI with the parameter name=value added (when it has none of that name). */
    public static Uri withParam(Uri uri, String name, String value) {
        if (uri.getQueryParameter(name) != null) {
            return uri;
        }
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
