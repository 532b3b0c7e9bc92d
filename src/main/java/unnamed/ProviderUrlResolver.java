/*
 * Turns a channel, an id string and start and end times into a media request for a given position,
 * asking the provider found for the channel for a URL and adding headers built from the channel
 * and that URL.
 */
package unnamed;

public final class ProviderUrlResolver implements PlaybackUrlBuilder {
    public final Channel channel;
    public final long endTime;
    public final String providerId;
    public final long startTime;

    public ProviderUrlResolver(Channel channel, String providerId, long j, long j2) {
        this.channel = channel;
        this.providerId = providerId;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override
    public final HeaderEntry buildUrl(long j) {
        BaseProvider baseProvider;
        ProviderRegistry providerRegistry = ProviderRegistry.instance;
        Channel channel = this.channel;
        BaseProvider findHandler = ProviderRegistry.findHandler(channel);
        if (findHandler == null) {
            baseProvider = null;
        } else {
            baseProvider = findHandler;
        }
        // A channel with no provider is logged as an error and yields null instead of a request.
        if (baseProvider == null) {
            Log2.logError(new IllegalStateException("provider not found"), null);
            return null;
        }
        // All three times are divided by 1000 and truncated to int, for example 1,700,000,123,456
        // becomes 1,700,000,123.
        String playbackUrl = baseProvider.getPlaybackUrl(channel, new ListItem((int) (this.startTime / 1000), this.providerId, (int) (this.endTime / 1000), channel.channelKey), (int) (j / 1000));
        if (playbackUrl != null) {
            // A blank URL is treated like a missing one, so only a non-blank URL produces a
            // request.
            if (StringUtils.isBlank(playbackUrl)) {
                playbackUrl = null;
            }
            if (playbackUrl != null) {
                SynchronizedLazyImpl lazyValue2 = MediaRequestUtil.cache;
                return MediaRequestUtil.createRequest(playbackUrl, MediaRequestUtil.buildHeaders(channel, playbackUrl, null, null, null));
            }
            return null;
        }
        return null;
    }
}
