package unnamed;

import java.util.List;

/**
 * What a player screen hands over to be sent to another screen: its title, where the stream is
 * fetched from, and how it should play there. error names a format that cannot be sent (such as
 * "DRM"), and is null when the media can go.
 */
public final class CastMedia {
    public final String title;
    public final boolean live;
    /** Gives the stream's URL and request headers for a playback time. */
    public final PlaybackUrlBuilder provider;
    public final String error;
    public final boolean lowLatency;
    /** Tells two media apart; the same key is the same stream. */
    public final String key;
    public final int providerId;
    public final long positionMs;
    /** Preferred audio languages, the first one first. */
    public final List<String> languages;
    /** The highest video quality to send; 0 for no limit. */
    public final int quality;

    /** Bit 16 of defaults leaves lowLatency at its default, false. */
    public CastMedia(String title, boolean live, PlaybackUrlBuilder provider, String error, boolean lowLatency,
                     String key, int providerId, long positionMs, List<String> languages, int quality, int defaults) {
        this.title = title;
        this.live = live;
        this.provider = provider;
        this.error = error;
        this.lowLatency = (defaults & 16) == 0 && lowLatency;
        this.key = key;
        this.providerId = providerId;
        this.positionMs = positionMs;
        this.languages = languages;
        this.quality = quality;
    }
}
