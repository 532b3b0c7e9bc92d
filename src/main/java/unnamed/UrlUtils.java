package unnamed;

import android.net.Uri;

/** The host of a stream address, and the address put on a given host (ActionCallable kind 0). */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The address's host, or null when it has none. */
    public static String findHost(String url) {
        return Uri.parse(url).getHost();
    }

    /** The address with its host replaced by host (port, path and query kept), or null when it has no host. */
    public static String rewrite(String host, String url) {
        Uri uri = Uri.parse(url);
        String old = uri.getHost();
        if (old == null) {
            return null;
        }
        String authority = uri.getEncodedAuthority();
        String replaced = authority.replace(old, host);
        return uri.buildUpon().encodedAuthority(replaced).build().toString();
    }
}
