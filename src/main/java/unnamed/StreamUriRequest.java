/*
 * Resolves a stream URI for a playlist in two steps. First, a blocking HTTP GET to the host with a
 * path of a fixed segment, the login and the password. Then a field from the JSON reply is spliced
 * into a second URL on the same host. A null reply gives a null URI; a non-JSON reply throws
 * JSONException, passed on unchecked.
 */
package unnamed;

import android.net.Uri;

import org.json.JSONObject;

public final class StreamUriRequest extends PlaylistSource {
    public final String host;

    public StreamUriRequest(String str) {
        super(Integer.valueOf(2), null, null, 14);
        this.host = str;
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @Override
    public Uri getUri() {
        try {
            UrlBuilder url = UrlBuilder.UrlFactory.createUrlFlagged(6, this.host);
            UrlBuilder.appendPath(url, StringDecoder2.decode(3));
            // The credentials are sent as path segments of the first request.
            UrlBuilder.appendPath(url, this.settings.login);
            UrlBuilder.appendPath(url, this.settings.pass);
            // fetchString blocks the calling thread, so getUri must not run on the main thread.
            String httpGet = HttpUtils.fetchString(HttpUtils.instance, url.builder.toString(), null, null, 62);
            if (httpGet != null) {
                // optString returns an empty string, not null, when the field is absent.
                String optString = new JSONObject(httpGet).optString(StringDecoder4.decode(4));
                if (optString != null) {
                    UrlBuilder url2 = UrlBuilder.UrlFactory.createUrlFlagged(6, this.host);
                    UrlBuilder.appendPath(url2, StringDecoder3.decode(3));
                    UrlBuilder.appendPath(url2, optString);
                    UrlBuilder.appendPath(url2, StringTableDecoderA.decode(4));
                    UrlBuilder.appendPath(url2, StringDecoder10.decode(4));
                    return url2.builder.build();
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean hasCredentials() {
        // Both login and password must be non-null; empty strings still count as present.
        return (this.settings.login == null || this.settings.pass == null) ? false : true;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
