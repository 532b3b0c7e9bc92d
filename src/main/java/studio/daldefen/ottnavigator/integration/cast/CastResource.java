package studio.daldefen.ottnavigator.integration.cast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import unnamed.CastMedia;
import unnamed.HeaderEntry;
import unnamed.HttpUtils;

/**
 * What the cast HTTP server hands a screen for a media: the stream as the source gives it
 * (DirectResource, served with byte ranges), a live stream it remuxes (LiveStreamResource), its HLS playlist
 * rewritten to pass through the server (PlaylistResource), or why it cannot be sent (ErrorResource).
 * mimeType is what the screen is told; extension ends the URL the screen is given.
 */
public abstract class CastResource {
    public final String mimeType;
    public final String extension;

    public static final Resolver resolver = new Resolver();

    public CastResource(String mimeType, String extension) {
        this.mimeType = mimeType;
        this.extension = extension;
    }

    public enum StreamType {
        Hls,
        Dash,
        Ts
    }

    /** A file served as the source gives it, with byte ranges passed on. */
    public static final class DirectResource extends CastResource {
        public DirectResource(String mimeType, String extension) {
            super(mimeType, extension);
        }
    }

    /** A live stream of the given kind, remuxed by the server into one continuous stream. */
    public static final class LiveStreamResource extends CastResource {
        public final StreamType streamType;

        public LiveStreamResource(StreamType streamType, String mimeType, String extension) {
            super(mimeType, extension);
            this.streamType = streamType;
        }
    }

    /** An HLS playlist whose entries are rewritten to pass through the server. */
    public static final class PlaylistResource extends CastResource {
        public PlaylistResource(String mimeType, String extension) {
            super(mimeType, extension);
        }
    }

    /** A media that cannot be sent; message tells why. */
    public static final class ErrorResource extends CastResource {
        public final String message;

        public ErrorResource(String message) {
            super(null, null);
            this.message = message;
        }
    }

    /**
     * Tells from the start of a stream what kind it is: an HLS or DASH manifest, an MPEG-TS stream
     * or a plain file.
     */
    public static final class Resolver {
        private static final int PROBE_BYTES = 512;

        public final CastResource resolve(CastMedia media) throws IOException {
            HeaderEntry entry = media.provider != null ? media.provider.buildUrl(0L) : null;
            if (entry == null) {
                return new ErrorResource("no stream");
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(entry.name).openConnection();
            try {
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                if (entry.values != null) {
                    for (Map.Entry<?, ?> header : ((Map<?, ?>) entry.values).entrySet()) {
                        connection.setRequestProperty(String.valueOf(header.getKey()),
                                HttpUtils.cleanHeaderValue(String.valueOf(header.getValue())));
                    }
                }
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    return new ErrorResource("HTTP " + code);
                }
                String contentType = connection.getContentType();
                byte[] head = new byte[PROBE_BYTES];
                int length = 0;
                InputStream input = connection.getInputStream();
                try {
                    int read;
                    while (length < head.length && (read = input.read(head, length, head.length - length)) > 0) {
                        length += read;
                    }
                } finally {
                    input.close();
                }
                return classify(contentType, head, length);
            } finally {
                connection.disconnect();
            }
        }

        public static CastResource classify(String contentType, byte[] head, int length) {
            String type = contentType != null ? contentType.toLowerCase(Locale.ROOT) : "";
            String text = new String(head, 0, length, java.nio.charset.StandardCharsets.ISO_8859_1).trim();
            if (text.startsWith("#EXTM3U") || type.contains("mpegurl")) {
                return new LiveStreamResource(StreamType.Hls, "video/mp2t", "ts");
            }
            if (text.contains("<MPD") || type.contains("dash+xml")) {
                return new LiveStreamResource(StreamType.Dash, "application/dash+xml", "mpd");
            }
            // MPEG-TS packets are 188 bytes long and each starts with the sync byte 0x47.
            if (length >= 189 && head[0] == 0x47 && head[188] == 0x47 || type.contains("mp2t")) {
                return new DirectResource("video/mp2t", "ts");
            }
            if (length >= 8 && head[4] == 'f' && head[5] == 't' && head[6] == 'y' && head[7] == 'p') {
                return new DirectResource("video/mp4", "mp4");
            }
            if (type.startsWith("video/") || type.startsWith("audio/")) {
                int semicolon = type.indexOf(';');
                String mime = semicolon >= 0 ? type.substring(0, semicolon).trim() : type;
                return new DirectResource(mime, mime.substring(mime.indexOf('/') + 1));
            }
            return new ErrorResource(type.isEmpty() ? "?" : type);
        }
    }
}
