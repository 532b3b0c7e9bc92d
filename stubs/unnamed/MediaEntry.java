package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Stand-in for the ad SDK's internals: the media item of the player copy it bundles (ExoPlayer's
 * MediaItem under the name the copy uses; the served MediaItem cannot be built from outside). An
 * item is its id, its clipping, where it is played from (null for a placeholder), its live settings
 * and its metadata (an EntryMetadata; IntTimeline builds one per window; RequestProcessor reads its source).
 */
public final class MediaEntry {
    public final String mediaId;
    public final Clipping clipping;
    public final Source localSettings;
    public final LiveSettings liveSettings;
    public final Object metadata;

    public MediaEntry(String mediaId, Clipping clipping, Source localSettings, LiveSettings liveSettings, Object metadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localSettings = localSettings;
        this.liveSettings = liveSettings;
        this.metadata = metadata;
    }

    /** Where the item is played from: its uri and type, its DRM and ads settings, the stream keys, subtitles and tag. */
    public static final class Source {
        public final Uri uri;
        public final String mimeType;
        public final DrmSettings drmSettings;
        public final Object adsSettings;
        public final List streamKeys;
        public final List subtitles;
        public final Object tag;

        public Source(Uri uri, String mimeType, DrmSettings drmSettings, Object adsSettings, List streamKeys, List subtitles, Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmSettings = drmSettings;
            this.adsSettings = adsSettings;
            this.streamKeys = streamKeys;
            this.subtitles = subtitles;
            this.tag = tag;
        }
    }

    /** The DRM scheme of an item and where its licences are fetched. */
    public static final class DrmSettings {
        public final java.util.UUID scheme;
        public final Uri licenseUri;

        public DrmSettings(java.util.UUID scheme, Uri licenseUri) {
            this.scheme = scheme;
            this.licenseUri = licenseUri;
        }
    }

    /** The live offsets (ms) and playback speeds an item is played with; unset values as given. */
    public static final class LiveSettings {
        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        public LiveSettings(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }
    }

    /** Where playback of the item ends (ms; Long.MIN_VALUE: at the end of the source). */
    public static final class Clipping {
        public final long endPositionMs;

        public Clipping(long endPositionMs) {
            this.endPositionMs = endPositionMs;
        }
    }
}
