/*
 * Playlist source whose addresses are built from the provider token in settings. loadChannels
 * flags every channel from the parent as favorite. getUri builds base, fixed path, token and
 * suffix, but only when a token exists. getCategoryNames wraps the token in a prefix and suffix.
 * getPlaybackUrl adds two time parameters to each channel's logo field.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SignedUrlSource extends PlaylistSource {
    public SignedUrlSource(Integer num, Integer num2, Action action, int i) {
        super(num, num2, action, i);
    }

    @Override
    public List<Channel> loadChannels() {
        List<Channel> channels = super.loadChannels();
        Iterator<Channel> it = channels.iterator();
        while (it.hasNext()) {
            // Changes the parent's channel objects in place, so they are already flagged when the
            // list is returned.
            it.next().favorite = true;
        }
        return channels;
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @Override
    public Uri getUri() {
        ProviderRegistry.ProviderEntry providerEntry = this.settings;
        // Without a token no URI is built, and callers get null rather than a partial address.
        if ((providerEntry == null ? null : providerEntry).token == null) {
            return null;
        }
        UrlBuilder urlBuilder = UrlBuilder.UrlFactory.createUrlFlagged(4, SourceUriStrings.decode(1));
        UrlBuilder.appendPath(urlBuilder, SourcePathStrings.decode(0));
        ProviderRegistry.ProviderEntry providerEntry2 = this.settings;
        UrlBuilder.appendPath(urlBuilder, (providerEntry2 == null ? null : providerEntry2).token);
        UrlBuilder.appendPath(urlBuilder, SourceSuffixStrings.decode(4));
        return urlBuilder.builder.build();
    }

    @Override
    public List<String> getCategoryNames(SessionState sessionState) {
        ProviderRegistry.ProviderEntry providerEntry = this.settings;
        String token = (providerEntry == null ? null : providerEntry).token;
        // Always yields a single name. A null token is concatenated as the text "null".
        return Collections.singletonList(CategoryPrefixStrings.decode(3) + token + CategorySuffixStrings.decode(4));
    }

    @Override
    public String getPlaybackUrl(Channel channel, ListItem listItem, int i) {
        PlaybackFormatStrings.decode(4);
        String str = channel.logo;
        PlaybackKeyStrings.decode(0);
        // The start time is the item's timestamp plus offset i, and the second parameter is start
        // plus 10800. For example, a timestamp of 1000 with i = 0 gives 1000 and 11800.
        long timestamp = listItem.getTimestamp() + i;
        String str2 = channel.logo;
        // The logo field is used as the base stream URL. When it is missing, no playback URL is
        // produced.
        if (str2 == null) {
            return null;
        }
        return Uri.parse(str2).buildUpon().appendQueryParameter(QueryParamStrings.decode(0), String.valueOf(timestamp)).appendQueryParameter(QueryParamStrings.decode(1), String.valueOf(timestamp + 10800L)).build().toString();
    }
}
