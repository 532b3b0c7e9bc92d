package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.util.UriUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Downloads an HLS stream into a StreamSource (the playlists read by ExoPlayer's HLS parser): picks
 * the variant from the master playlist, then reads a live media playlist again and again, appending
 * each new segment (AES-128 segments decrypted) to part 1 (or, for a source with a separate audio
 * playlist or init sections, to its track's parts with an index), until the playlist ends, the wanted
 * duration is in, the byte limit or the stop time is reached, or stop() is called. The recording
 * and the cast server both run on it.
 */
public final class HlsDownloader {

    public enum DownloadState {
        Completed,
        Stopped,
        Failed
    }

    /**
     * What to fetch. stopTime is a wall-clock limit in ms; duration the media time wanted in ms (0
     * for no limit); behindLive whether a live stream starts liveDelay behind its newest segment
     * rather than with it; maxBytes
     * a limit on what is written; startOffset ms of media skipped at the start; quality the highest
     * video height (0 for the best variant); languages the preferred audio languages; liveDelay
     * how far behind the live edge a live stream starts, in ms. Each set bit of defaults (bit 1 for
     * the first argument) puts that argument back to its default, 0, false or null.
     */
    public static final class DownloadParams {
        public final long stopTime;
        public final long duration;
        public final boolean behindLive;
        public final long maxBytes;
        public final long startOffset;
        public final int quality;
        public final List<String> languages;
        public final long liveDelay;

        public DownloadParams(long stopTime, long duration, boolean behindLive, long maxBytes, long startOffset,
                              int quality, List<String> languages, long liveDelay, int defaults) {
            this.stopTime = (defaults & 1) != 0 ? 0L : stopTime;
            this.duration = (defaults & 2) != 0 ? 0L : duration;
            this.behindLive = (defaults & 4) == 0 && behindLive;
            this.maxBytes = (defaults & 8) != 0 ? Long.MAX_VALUE : maxBytes;
            this.startOffset = (defaults & 16) != 0 ? 0L : startOffset;
            this.quality = (defaults & 32) != 0 ? 0 : quality;
            this.languages = (defaults & 64) != 0 ? null : languages;
            this.liveDelay = (defaults & 128) != 0 ? 0L : liveDelay;
        }
    }

    /** Hears what the download does; it is told nothing it does not ask for. */
    public interface DownloadListener {
        default void onMessage(String message) {
        }

        default void onKeyedMessage(String key, String message) {
        }
    }

    public static final class DownloadResult {
        public final DownloadState state;
        /** The container of what was written, such as "ts", or null when nothing was. */
        public final String videoFormat;
        /** Whether the tracks went to separate segment files with an index. */
        public final boolean segmented;
        public final long bytes;
        public final long durationMs;
        /** The container of a separate audio track; null while the audio is in the video stream. */
        public final String audioFormat;

        public DownloadResult(DownloadState state, String videoFormat, boolean segmented, long bytes, long durationMs) {
            this(state, videoFormat, null, segmented, bytes, durationMs);
        }

        public DownloadResult(DownloadState state, String videoFormat, String audioFormat, boolean segmented, long bytes,
                              long durationMs) {
            this.audioFormat = audioFormat;
            this.state = state;
            this.videoFormat = videoFormat;
            this.segmented = segmented;
            this.bytes = bytes;
            this.durationMs = durationMs;
        }
    }

    public final DownloadParams params;
    public final PlaybackUrlBuilder source;
    public final DataSourceOpener opener;
    public final StreamSource sink;
    public final DownloadListener listener;
    private volatile boolean stopped;
    private volatile OpenRequestInfo current;

    /** flags are the default bits of the arguments after listener; there are none to take. */
    public HlsDownloader(DownloadParams params, PlaybackUrlBuilder source, DataSourceOpener opener, StreamSource sink,
                         DownloadListener listener, int flags) {
        this.params = params;
        this.source = source;
        this.opener = opener;
        this.sink = sink;
        this.listener = listener;
    }

    /** Ends a running download; download() then returns Stopped. */
    public final void stop() {
        stopped = true;
        OpenRequestInfo info = current;
        if (info != null) {
            info.cancel();
        }
    }

    public final DownloadResult download() {
        Track video = null;
        Track audio = null;
        try {
            HeaderEntry entry = source.buildUrl(params.startOffset);
            if (entry == null) {
                listener.onMessage("no stream url");
                return new DownloadResult(DownloadState.Failed, null, false, 0L, 0L);
            }
            HashMap headers = entry.values != null ? entry.values : new HashMap();
            String playlistUrl = entry.name;
            String audioUrl = null;
            // A plain MPEG-TS answer starts with a packet's sync byte, a playlist with its tag.
            DataSourceOpener.OpenResult first = open(playlistUrl, headers);
            InputStream answer = new BufferedInputStream(first.stream);
            answer.mark(1);
            boolean stream = answer.read() == 0x47;
            answer.reset();
            if (stream) {
                return record(answer);
            }
            HlsPlaylist parsed = parse(playlistUrl, read(answer, first.length));
            if (parsed instanceof HlsMultivariantPlaylist) {
                HlsPlaylistParser.MasterPlaylist master = masterPlaylist((HlsMultivariantPlaylist) parsed);
                HlsPlaylistParser.Variant variant = master.selectVariant(params.quality);
                if (variant == null) {
                    listener.onMessage("no variant");
                    return new DownloadResult(DownloadState.Failed, null, false, 0L, 0L);
                }
                audioUrl = audioUrl(master, variant.audioGroupId, params.languages);
                playlistUrl = variant.url;
                parsed = parse(playlistUrl, fetchBytes(playlistUrl, headers));
            }
            // A source with a separate audio playlist or with init sections is kept as it comes:
            // each track in its own numbered parts with an index.
            video = new Track("v", playlistUrl, audioUrl != null || parsed instanceof HlsMediaPlaylist
                    && !((HlsMediaPlaylist) parsed).segments.isEmpty()
                    && ((HlsMediaPlaylist) parsed).segments.get(0).initializationSegment != null);
            audio = audioUrl != null ? new Track("a", audioUrl, true) : null;
            while (true) {
                if (stopped) {
                    return result(DownloadState.Stopped, video, audio);
                }
                DownloadState state = video.take(parsed, headers);
                if (audio != null && (state == null || state == DownloadState.Completed)) {
                    DownloadState audioState = audio.take(parse(audio.url, fetchBytes(audio.url, headers)), headers);
                    state = audioState == null || audioState == DownloadState.Completed ? state : audioState;
                }
                if (state != null) {
                    return result(state, video, audio);
                }
                if (video.ended) {
                    return result(video.bytes > 0 ? DownloadState.Completed : DownloadState.Failed, video, audio);
                }
                // A live playlist is read again after half its target duration.
                Thread.sleep(Math.max(500L, (long) (video.targetDuration * 500)));
                parsed = parse(playlistUrl, fetchBytes(playlistUrl, headers));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return result(DownloadState.Stopped, video, audio);
        } catch (IOException | GeneralSecurityException e) {
            if (stopped) {
                return result(DownloadState.Stopped, video, audio);
            }
            listener.onKeyedMessage("error", String.valueOf(e.getMessage()));
            return result(DownloadState.Failed, video, audio);
        } finally {
            if (video != null) {
                video.close();
            }
            if (audio != null) {
                audio.close();
            }
        }
    }

    /**
     * A plain MPEG-TS answer (a live channel's stream, or an archive as one file) is written as it
     * comes into part 1 and on (the sink goes on in the next part at the storage's limit), until it
     * ends, the programme's duration has passed or the download is stopped.
     */
    private DownloadResult record(InputStream answer) throws IOException {
        long start = System.currentTimeMillis();
        long bytes = 0L;
        try (InputStream in = answer; OutputStream out = sink.openStream(1, "ts")) {
            if (out == null) {
                return new DownloadResult(DownloadState.Failed, null, false, 0L, 0L);
            }
            byte[] buffer = new byte[65536];
            int read;
            while (!stopped && (params.duration <= 0 || System.currentTimeMillis() - start < params.duration)
                    && (read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
                bytes += read;
            }
        } catch (IOException e) {
            if (!stopped) {
                throw e;
            }
        } finally {
            current = null;
        }
        DownloadState state = stopped ? DownloadState.Stopped : bytes > 0 ? DownloadState.Completed : DownloadState.Failed;
        return new DownloadResult(state, bytes > 0 ? "ts" : null, false, bytes, System.currentTimeMillis() - start);
    }

    private static DownloadResult result(DownloadState state, Track video, Track audio) {
        if (video == null) {
            return new DownloadResult(state, null, false, 0L, 0L);
        }
        return new DownloadResult(state, video.format, audio != null ? audio.format : null, video.segmented,
                video.bytes + (audio != null ? audio.bytes : 0L), video.mediaMs);
    }

    /**
     * One media playlist of the download and where it goes: into one stream (part 1), or, when
     * segmented, into numbered parts of its track ("v" or "a") with an index line for each segment
     * (part, offset, length, ms and flags: I for an init section, D after a discontinuity).
     */
    private final class Track {
        final String type;
        final String url;
        final boolean segmented;
        long lastSequence = Long.MIN_VALUE;
        long skipMs = params.startOffset;
        boolean first = true;
        boolean ended;
        double targetDuration;
        String format;
        OutputStream out;
        OutputStream index;
        int part;
        long offset;
        String init;
        long bytes;
        long mediaMs;

        Track(String type, String url, boolean segmented) {
            this.type = type;
            this.url = url;
            this.segmented = segmented;
        }

        /** Takes the new segments of parsed: null to go on, else how the download ends. */
        DownloadState take(HlsPlaylist parsed, HashMap headers) throws IOException, GeneralSecurityException {
            if (!(parsed instanceof HlsMediaPlaylist)) {
                listener.onMessage("no media playlist");
                return DownloadState.Failed;
            }
            HlsPlaylistParser.MediaPlaylist playlist = mediaPlaylist((HlsMediaPlaylist) parsed);
            List segments = playlist.segments;
            int startIndex = 0;
            if (first && !playlist.endList) {
                // A live stream starts liveDelay behind its newest segment, or with it.
                startIndex = Math.max(segments.size() - 1, 0);
                if (params.behindLive) {
                    double behind = 0;
                    startIndex = segments.size();
                    while (startIndex > 0 && behind * 1000 < params.liveDelay) {
                        startIndex--;
                        behind += ((HlsPlaylistParser.Segment) segments.get(startIndex)).duration;
                    }
                }
            }
            first = first && segments.isEmpty();
            for (int i = startIndex; i < segments.size(); i++) {
                HlsPlaylistParser.Segment segment = (HlsPlaylistParser.Segment) segments.get(i);
                if (segment.mediaSequence <= lastSequence) {
                    continue;
                }
                lastSequence = segment.mediaSequence;
                long segmentMs = (long) (segment.duration * 1000);
                if (skipMs >= segmentMs && segmentMs > 0) {
                    skipMs -= segmentMs;
                    continue;
                }
                if (stopped || params.stopTime > 0 && System.currentTimeMillis() >= params.stopTime) {
                    return DownloadState.Stopped;
                }
                byte[] data = decrypt(segment, fetchBytes(segment.url, headers), headers);
                if (format == null) {
                    format = formatOf(segment.url, data);
                }
                long limit = segmented ? params.maxBytes
                        : Math.min(params.maxBytes, sink.getLength() >= 0 ? sink.getLength() : Long.MAX_VALUE);
                if (bytes + data.length > limit) {
                    listener.onMessage("size limit reached");
                    return DownloadState.Completed;
                }
                if (segmented) {
                    write(segment, data, headers);
                } else {
                    if (out == null && (out = sink.openStream(1, format)) == null) {
                        return DownloadState.Failed;
                    }
                    out.write(data);
                }
                bytes += data.length;
                mediaMs += segmentMs;
                if (params.duration > 0 && mediaMs >= params.duration) {
                    return DownloadState.Completed;
                }
            }
            ended = playlist.endList;
            targetDuration = playlist.targetDuration;
            return null;
        }

        /**
         * Writes a segment, after its init section when that is new in this part; a part that would
         * grow past what the sink takes in one file goes on in the next.
         */
        private void write(HlsPlaylistParser.Segment segment, byte[] data, HashMap headers) throws IOException {
            if (out != null && sink.getLength() > 0 && offset > 0 && offset + data.length > sink.getLength()) {
                out.close();
                out = null;
            }
            if (out == null) {
                out = sink.openTrackStream(++part, type, format);
                if (out == null) {
                    throw new IOException("no " + type + " track");
                }
                offset = 0;
                init = null;
            }
            if (index == null) {
                index = sink.openIndexStream(type);
            }
            if (segment.auxiliaryUrl != null && !segment.auxiliaryUrl.equals(init)) {
                init = segment.auxiliaryUrl;
                append(fetchBytes(init, headers), 0L, "I");
            }
            append(data, (long) (segment.duration * 1000), segment.discontinuity ? "D" : "");
        }

        private void append(byte[] data, long ms, String flags) throws IOException {
            out.write(data);
            String line = new JoinFormatter().invoke(new LineMerger.Line(part, offset, data.length, ms, flags)).toString();
            index.write(line.getBytes(Charsets.UTF_8));
            index.flush();
            offset += data.length;
        }

        void close() {
            for (OutputStream stream : new OutputStream[]{out, index}) {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ignored) {
                    // what was written stays
                }
            }
        }
    }

    /**
     * The URL of group's audio rendition that has its own playlist: the first of languages that one
     * has, else the default one, else the first; null when the audio is in the variant's stream.
     */
    static String audioUrl(HlsPlaylistParser.MasterPlaylist master, String group, List<String> languages) {
        HlsPlaylistParser.AudioRendition chosen = null;
        for (Object item : master.audioRenditions) {
            HlsPlaylistParser.AudioRendition rendition = (HlsPlaylistParser.AudioRendition) item;
            if (rendition.uri == null || !rendition.groupId.equals(group)) {
                continue;
            }
            int rank = languages != null ? languages.indexOf(rendition.language) : -1;
            int chosenRank = chosen != null && languages != null ? languages.indexOf(chosen.language) : -1;
            if (chosen == null || rank >= 0 && (chosenRank < 0 || rank < chosenRank)
                    || chosenRank < 0 && rank < 0 && rendition.isDefault && !chosen.isDefault) {
                chosen = rendition;
            }
        }
        return chosen != null ? chosen.uri : null;
    }

    /** A playlist read by ExoPlayer's HLS parser; its relative URLs resolve against url. */
    static HlsPlaylist parse(String url, byte[] data) throws IOException {
        return new com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser()
                .parse(Uri.parse(url), new ByteArrayInputStream(data));
    }

    /** The variants of a multivariant playlist: bandwidth, height and absolute URL of each. */
    static HlsPlaylistParser.MasterPlaylist masterPlaylist(HlsMultivariantPlaylist playlist) {
        ArrayList<HlsPlaylistParser.Variant> variants = new ArrayList<>();
        for (HlsMultivariantPlaylist.Variant variant : playlist.variants) {
            Format format = variant.format;
            int bandwidth = format.bitrate != Format.NO_VALUE ? format.bitrate : format.averageBitrate;
            variants.add(new HlsPlaylistParser.Variant(Math.max(bandwidth, 0), Math.max(format.height, 0),
                    variant.url.toString(), variant.audioGroupId));
        }
        ArrayList<HlsPlaylistParser.AudioRendition> audios = new ArrayList<>();
        for (HlsMultivariantPlaylist.Rendition rendition : playlist.audios) {
            audios.add(new HlsPlaylistParser.AudioRendition(rendition.groupId,
                    rendition.url != null ? rendition.url.toString() : null, rendition.format.language,
                    (rendition.format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0));
        }
        return new HlsPlaylistParser.MasterPlaylist(variants, audios);
    }

    /**
     * The segments of a media playlist with their absolute URLs, sequence numbers, lengths (s) and
     * AES-128 keys (the IV, when given, as 16 bytes).
     */
    static HlsPlaylistParser.MediaPlaylist mediaPlaylist(HlsMediaPlaylist playlist) {
        ArrayList<HlsPlaylistParser.Segment> segments = new ArrayList<>();
        int discontinuity = 0;
        for (int i = 0; i < playlist.segments.size(); i++) {
            HlsMediaPlaylist.Segment segment = playlist.segments.get(i);
            HlsPlaylistParser.EncryptionKey key = null;
            if (segment.fullSegmentEncryptionKeyUri != null) {
                byte[] iv = null;
                if (segment.encryptionIV != null) {
                    String hex = segment.encryptionIV.startsWith("0x") || segment.encryptionIV.startsWith("0X")
                            ? segment.encryptionIV.substring(2) : segment.encryptionIV;
                    iv = new BigInteger(hex, 16).toByteArray();
                    byte[] padded = new byte[16];
                    int length = Math.min(iv.length, 16);
                    System.arraycopy(iv, iv.length - length, padded, 16 - length, length);
                    iv = padded;
                }
                key = new HlsPlaylistParser.EncryptionKey("AES-128",
                        UriUtil.resolve(playlist.baseUri, segment.fullSegmentEncryptionKeyUri), iv);
            }
            segments.add(new HlsPlaylistParser.Segment(UriUtil.resolve(playlist.baseUri, segment.url),
                    playlist.mediaSequence + i, segment.durationUs / 1e6, key, segment.initializationSegment != null
                    ? UriUtil.resolve(playlist.baseUri, segment.initializationSegment.url) : null,
                    segment.relativeDiscontinuitySequence != discontinuity));
            discontinuity = segment.relativeDiscontinuitySequence;
        }
        return new HlsPlaylistParser.MediaPlaylist(playlist.targetDurationUs / 1e6, segments, playlist.hasEndTag, null);
    }

    /** The container of a segment: MPEG-TS by its sync byte, fragmented MP4 by its first box, else the extension of its URL. */
    public static String formatOf(String url, byte[] data) {
        if (data.length > 0 && data[0] == 0x47) {
            return "ts";
        }
        String box = data.length >= 8 ? new String(data, 4, 4, Charsets.ISO_8859_1) : "";
        if (box.equals("styp") || box.equals("moof") || box.equals("ftyp")) {
            return "mp4";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash && dot < path.length() - 1 ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "ts";
    }

    private byte[] decrypt(HlsPlaylistParser.Segment segment, byte[] data, HashMap headers)
            throws IOException, GeneralSecurityException {
        HlsPlaylistParser.EncryptionKey key = segment.key;
        if (key == null || key.method == null || key.method.equals("NONE")) {
            return data;
        }
        if (!key.method.equals("AES-128")) {
            throw new IOException("unsupported encryption " + key.method);
        }
        byte[] secret = fetchBytes(key.keyUri, headers);
        byte[] iv = key.blockBytes;
        if (iv == null) {
            // Without an IV the media sequence number is the IV, big-endian in 16 bytes.
            iv = ByteBuffer.allocate(16).putLong(8, segment.mediaSequence).array();
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    private byte[] fetchBytes(String url, HashMap headers) throws IOException {
        DataSourceOpener.OpenResult result = open(url, headers);
        return read(result.stream, result.length);
    }

    /** Opens url; an answer that is not a success with a body fails. */
    private DataSourceOpener.OpenResult open(String url, HashMap headers) throws IOException {
        OpenRequestInfo info = new OpenRequestInfo();
        current = info;
        DataSourceOpener.OpenResult result = opener.open(url, headers, 0L, info, -1L);
        if (result.code < 200 || result.code >= 300 || result.stream == null) {
            if (result.stream != null) {
                result.stream.close();
            }
            current = null;
            throw new IOException("HTTP " + result.code + " " + url);
        }
        return result;
    }

    private byte[] read(InputStream stream, long length) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(length > 0 ? (int) Math.min(length, 1 << 24) : 65536);
            byte[] buffer = new byte[65536];
            int read;
            while ((read = stream.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            if (stream != null) {
                stream.close();
            }
            current = null;
        }
    }
}
