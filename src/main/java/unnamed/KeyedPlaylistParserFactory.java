package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * HLS playlist parser factory for ClearKey streams (MediaSourceFactory hands in the key ids of the
 * channel's key-id option, and the keys of its key data; both are empty for other schemes): a
 * media playlist without DRM data of its own gets ClearKey init data listing the key ids (those of
 * the key data when the option names none) on its segments, so that encrypted segments are played
 * through the ClearKey session instead of being taken for clear ones. Segments that the playlist
 * encrypts whole with AES-128 are left as they are, as is a playlist with its own protection
 * schemes, as KeyedSsParser and DrmAwareManifestParser do for Smooth Streaming and DASH.
 */
public final class KeyedPlaylistParserFactory implements HlsPlaylistParserFactory {
    public final UUID[] keyIds;
    public final Map<UUID, byte[]> keys;
    private final HlsPlaylistParserFactory delegate = new DefaultHlsPlaylistParserFactory();

    public KeyedPlaylistParserFactory(UUID[] keyIds, Map<UUID, byte[]> keys) {
        this.keyIds = keyIds;
        this.keys = keys;
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return withClearKey(delegate.createPlaylistParser());
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        return withClearKey(delegate.createPlaylistParser(multivariantPlaylist, previousMediaPlaylist));
    }

    private ParsingLoadable.Parser<HlsPlaylist> withClearKey(ParsingLoadable.Parser<HlsPlaylist> parser) {
        return (uri, inputStream) -> addClearKey(parser.parse(uri, inputStream));
    }

    private HlsPlaylist addClearKey(HlsPlaylist playlist) {
        List<UUID> ids = keyIds.length > 0 ? Arrays.asList(keyIds) : new ArrayList<>(keys.keySet());
        if (!(playlist instanceof HlsMediaPlaylist) || ids.isEmpty()) {
            return playlist;
        }
        HlsMediaPlaylist media = (HlsMediaPlaylist) playlist;
        if (media.protectionSchemes != null) {
            return media;
        }
        byte[] pssh = PsshAtomUtil.buildPsshAtom(C.COMMON_PSSH_UUID, ids.toArray(new UUID[0]), null);
        DrmInitData drmInitData = new DrmInitData(new DrmInitData.SchemeData(C.CLEARKEY_UUID, "video/mp4", pssh));
        List<HlsMediaPlaylist.Segment> segments = new ArrayList<>(media.segments.size());
        for (HlsMediaPlaylist.Segment segment : media.segments) {
            if (segment.drmInitData != null || segment.fullSegmentEncryptionKeyUri != null) {
                segments.add(segment);
                continue;
            }
            segments.add(new HlsMediaPlaylist.Segment(segment.url, segment.initializationSegment, segment.title,
                    segment.durationUs, segment.relativeDiscontinuitySequence, segment.relativeStartTimeUs, drmInitData,
                    null, segment.encryptionIV, segment.byteRangeOffset, segment.byteRangeLength, segment.hasGapTag,
                    segment.parts));
        }
        // The playlist keeps the start offset it was given: a negative one was stored from the end.
        long startOffsetUs = media.startOffsetUs == C.TIME_UNSET || media.hasPositiveStartOffset
                ? media.startOffsetUs : media.startOffsetUs - media.durationUs;
        return new HlsMediaPlaylist(media.playlistType, media.baseUri, media.tags, startOffsetUs, media.preciseStart,
                media.startTimeUs, media.hasDiscontinuitySequence, media.discontinuitySequence, media.mediaSequence,
                media.version, media.targetDurationUs, media.partTargetDurationUs, media.hasIndependentSegments,
                media.hasEndTag, media.hasProgramDateTime, drmInitData, segments, media.trailingParts,
                media.serverControl, media.renditionReports);
    }
}
