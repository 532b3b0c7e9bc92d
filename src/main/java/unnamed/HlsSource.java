/*
 * Playlist source that reports Flussonic HLS catch-up and a concurrency of 2. When no URL is
 * passed in, streamUrl starts from a built-in default, and loadChannels first tries to discover a
 * better stream address from a JSON response before the superclass loads the list. getUri joins
 * streamUrl with the settings token. shouldSkip can rewrite a channel's logo address in place
 * before the superclass makes its decision.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class HlsSource extends PlaylistSource {
    public String streamUrl;
    public final String url;

    public HlsSource(String url) {
        super(null, null, null, 15);
        this.url = url;
        // Only streamUrl gets the fallback. The url field stays null, and loadChannels reads that
        // null as the sign to run discovery.
        if (url == null) {
            url = StringDecryptor22.decode(2);
        }
        this.streamUrl = url;
        this.catchupType = CatchupType.FlussonicHls;
    }

    @Override
    public int getConcurrency() {
        return 2;
    }

    @Override
    public Uri getUri() {
        String token = this.settings.token;
        // Without a token no playable address can be formed, so null is returned rather than a
        // partial URL.
        if (token == null) {
            return null;
        }
        UrlBuilder urlFlagged = UrlBuilder.UrlFactory.createUrlFlagged(6, this.streamUrl);
        UrlBuilder.appendPath(urlFlagged, token);
        UrlBuilder.appendPath(urlFlagged, PathEndStrings.decode(1));
        return urlFlagged.builder.build();
    }

    @Override
    public boolean shouldSkip(Channel channel, Map<M3uEntry.Attr, String> channelEntry) {
        String logoUrl = channel.logo;
        if (logoUrl == null) {
            return super.shouldSkip(channel, channelEntry);
        }
        if (kotlin.text.StringsKt.startsWith(logoUrl, UrlPrefixStrings.decode(0), false)) {
            Uri uri = Uri.parse(logoUrl);
            // Only logos with exactly four path segments are rewritten. Segment 1 becomes the new
            // path's first part and segment 2 goes into a query parameter; a logo of any other
            // shape is kept as it is.
            if (uri.getPathSegments().size() == 4) {
                String host = uri.getPathSegments().get(1);
                String httpStatus = uri.getPathSegments().get(2);
                Uri.Builder builder = new Uri.Builder();
                String scheme = uri.getScheme();
                Uri.Builder builder2 = builder.scheme(scheme);
                String authority = uri.getAuthority();
                Uri.Builder builder3 = builder2.authority(authority).appendPath(host);
                String string = MessageResources.lookup(1);
                Uri.Builder builder4 = builder3.appendPath(string).appendQueryParameter(QueryNameStrings.decode(4), httpStatus);
                // channel.logo is changed on the caller's Channel before the superclass decides,
                // so the rewritten address stays whatever shouldSkip returns.
                channel.logo = builder4.toString();
                return super.shouldSkip(channel, channelEntry);
            }
        }
        return super.shouldSkip(channel, channelEntry);
    }

    @Override
    public List<Channel> loadChannels() {
        if (this.url == null) {
            try {
                UrlBuilder urlFlagged = UrlBuilder.UrlFactory.createUrlFlagged(6, HostStrings.decode(0));
                UrlBuilder.appendPath(urlFlagged, StringDecryptor9.decode(4));
                String fetchString = HttpUtils.fetchString(HttpUtils.instance, urlFlagged.builder.toString(), null, null, 62);
                SynchronizedLazyImpl lazyValue2 = JsonUtils.TRUTHY_VALUES;
                String discovered = (String) JsonUtils.parseJsonToStringMap(fetchString).get(ResponseKeyStrings.decode(0));
                // If the key is missing, or trimToNull gives null, the streamUrl set in the
                // constructor stays in place.
                if (discovered != null) {
                    String trimmed = AppUtils.trimToNull(discovered);
                    if (trimmed != null) {
                        this.streamUrl = trimmed;
                    }
                }
            } catch (Exception e) {
                SynchronizedLazyImpl lazyValue22 = TaskUtils.mainHandler;
                TaskUtils.logError(e, null);
            }
        }
        return super.loadChannels();
    }
}
