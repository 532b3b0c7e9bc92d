/*
 * Serves media to a renderer device on the local network over a minimal hand-written HTTP/1.1
 * protocol, relaying or rebuilding the stream from an upstream source. createServeUrl starts or
 * reuses the listening socket, stops earlier work through closeAll, records one ServeSession as
 * activeSession and builds the URL the device should fetch. Each serve method writes one complete
 * response, status line and headers and then an optional body, to a given output stream:
 * serveMediaRange relays a direct source with byte ranges, serveProxiedPlaylist fetches upstream
 * playlists and rewrites their entries back through proxyPath, and serveLiveStream runs an
 * HlsDownloader whose tracks pass through TrackSink into a TS or MP4 muxer. The state is static
 * and shared: the server socket, the active session and the sets of open sockets and running
 * downloads.
 */
package studio.daldefen.ottnavigator.integration.cast;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.Charsets;
import unnamed.DataOutput;
import unnamed.HttpUtils;
import unnamed.IterableUtils;
import unnamed.SynchronizedLazyImpl;
import unnamed.LineIterator;
import unnamed.ListUtils;
import unnamed.HlsDownloader;
import unnamed.MathUtils;
import unnamed.DataSourceOpener;
import unnamed.HeaderEntry;
import unnamed.MediaRequestUtil;
import unnamed.Mp4Muxer;
import unnamed.NumberParser;
import unnamed.Objects2;
import unnamed.KotlinPair;
import unnamed.SerializablePair;
import unnamed.CastMedia;
import unnamed.ServerRunnable;
import unnamed.StreamSource;
import unnamed.StringExt;
import unnamed.StringTake;
import unnamed.StringUtils;
import unnamed.Diagnostics;
import unnamed.TaskUtils;
import unnamed.TimedPacketDeque;
import unnamed.TsMuxer;

public final class CastHttpServer {

    /**
     * Single instance, whose monitor getServerPort locks while it checks or creates the listening
     * socket.
     */
    public static final CastHttpServer INSTANCE = new CastHttpServer();
    /**
     * Built once per process from a random UUID with its dashes removed, keeping the first 16 hex
     * characters. Every served path begins with it, so a URL built by createServeUrl or proxyPath
     * stays usable only for as long as the process lives.
     */
    public static final String randomId = StringTake.takeFirst(16, StringExt.replace(UUID.randomUUID().toString(), "-", "", false));

    /**
     * The client is built lazily on first use and shared by every upstream fetch in this class.
     */
    public static final SynchronizedLazyImpl<OkHttpClient> httpClientHolder = new SynchronizedLazyImpl<>(() -> new OkHttpClient.Builder()
            // Relayed sources may redirect, also between http and https.
            .followRedirects(true)
            .followSslRedirects(true)
            .build());

    /**
     * Volatile, so a socket created under the lock in getServerPort is visible to readers that do
     * not take the lock.
     */
    public static volatile ServerSocket serverSocket;
    /**
     * Synchronized sets. Code that iterates them, as closeAll does, must still hold the set's own
     * lock while it copies them.
     */
    public static final Set<Socket> openSockets = Collections.synchronizedSet(new HashSet<>());
    public static final Set<HlsDownloader> activeJobs = Collections.synchronizedSet(new HashSet<>());
    /**
     * The session that the newest serve URL points at. serveLiveStream compares its own session
     * with this field and stops at once when they differ.
     */
    public static volatile ServeSession activeSession;

    /**
     * Tears down all running work. Each set is copied and cleared under its lock, and the stop and
     * close calls then run outside the lock. This keeps the lock short, and because the set is
     * already empty, a second concurrent call finds nothing to stop twice.
     */
    public static void closeAll() {
        final List<HlsDownloader> jobs;
        synchronized (activeJobs) {
            // The snapshot lets stop() run without the lock held, so a download that removes
            // itself from activeJobs in its finally block is not blocked.
            jobs = ListUtils.toList(activeJobs);
            activeJobs.clear();
        }
        for (final HlsDownloader it : jobs) {
            it.stop();
        }
        final List<Socket> sockets;
        synchronized (openSockets) {
            sockets = ListUtils.toList(openSockets);
            openSockets.clear();
        }
        // Errors from closing are ignored so that one broken socket does not keep the others open.
        for (final Socket it : sockets) {
            try {
                it.close();
            } catch (final Exception ignored) {
            }
        }
    }

    private CastHttpServer() {}

    /* --- Serve URL ---------------------------------------------------- */

    public final String createServeUrl(
            final CastMedia settings,
            final CastResource source,
            final InetAddress deviceAddress
    ) throws IOException {
        // The port comes first, so the server is already listening before any URL that names it is
        // handed out.
        final int port = getServerPort();
        // The first 8 characters of a UUID string are the hex digits that come before its first
        // dash.
        final String sessionId = StringTake.takeFirst(8, UUID.randomUUID().toString());
        // Earlier downloads and sockets are stopped before the new session replaces activeSession,
        // so only one session is served at a time.
        closeAll();
        activeSession = new ServeSession(sessionId, settings, source);
        // The local address used to reach the device is the one it can reach us on
        InetAddress localAddress;
        try {
            // Connecting a UDP socket sends no packet. It only makes the OS choose the route and
            // the local address it would use to reach the device, which is the interface the
            // device can reach back.
            final DatagramSocket socket = new DatagramSocket();
            try {
                // Port 9 is only a destination for route selection. Nothing is sent to it.
                socket.connect(new InetSocketAddress(deviceAddress, 9));
                localAddress = socket.getLocalAddress();
                // Only a concrete IPv4 address is accepted. A wildcard, IPv6 or missing address
                // leads to the null result further down.
                if (localAddress == null || localAddress.isAnyLocalAddress()
                        || !(localAddress instanceof Inet4Address)) {
                    localAddress = null;
                }
            } catch (final Throwable t) {
                // On failure the socket is closed with the original throwable kept as primary,
                // then that throwable is rethrown to the outer catch, which clears localAddress.
                CloseableKt.closeFinally(socket, t);
                throw t;
            }
            socket.close();
        } catch (final Exception ex) {
            localAddress = null;
        }
        if (localAddress != null) {
            final String ip = localAddress.getHostAddress();
            if (ip != null) {
                return "http://" + ip + ":" + port + "/" + randomId + "/" + sessionId + "." + source.extension;
            }
        }
        // Without a usable local IPv4 address the method returns null instead of a URL, and
        // callers must handle that.
        Diagnostics.log("no local network address");
        return null;
    }

    /**
     * Returns the port of the open server socket, or opens a new one on an ephemeral port (port 0)
     * with a backlog of 16 and starts a daemon thread for it. The lock stops two callers from each
     * opening a socket.
     */
    private int getServerPort() throws IOException {
        synchronized (this) {
            final ServerSocket existing = serverSocket;
            // A socket that was closed, for example after the network changed, is replaced rather
            // than reused.
            if (existing != null && !existing.isClosed()) {
                return existing.getLocalPort();
            }
            final ServerSocket newSocket = new ServerSocket(0, 16);
            serverSocket = newSocket;
            // As a daemon thread it does not keep the JVM alive on its own.
            final Thread thread = new Thread(new ServerRunnable(newSocket, 0), "cast-server");
            thread.setDaemon(true);
            thread.start();
            final SynchronizedLazyImpl<?> handler = TaskUtils.mainHandler;
            return newSocket.getLocalPort();
        }
    }

    /**
     * Relays a direct upstream resource and adds byte-range support. A client Range is forwarded
     * upstream. When upstream ignores it and returns the whole body, the range is emulated by
     * skipping bytes locally. Session fields remember the total length and range support for later
     * requests.
     */
    public static void serveMediaRange(
            final OutputStream os,
            final boolean headOnly,
            final ServeSession session,
            final CastResource.DirectResource mediaRange,
            final String rangeHeader
    ) throws Exception {
        // The provider yields the upstream URL in name and the request headers in values. Without
        // one, the client gets 404.
        final HeaderEntry urlEntry = session.settings.provider.buildUrl(0L);
        if (urlEntry == null) {
            writeStatus(os, 404);
            return;
        }
        // Only one range of the form bytes=start-end or bytes=start- is understood. A missing
        // start gives null and the request is treated as unranged.
        final Long startFromRequest = parseRangeStart(rangeHeader);
        final Long endFromRequest = parseRangeEnd(rangeHeader);
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlEntry.name);
        // Header values go through HttpUtils.cleanHeaderValue before being set on the upstream
        // request.
        for (final Map.Entry<String, String> entry : ((Map<String, String>) urlEntry.values).entrySet()) {
            requestBuilder.header(entry.getKey(), HttpUtils.cleanHeaderValue(entry.getValue()));
        }
        // For example, a client Range of bytes=1000- becomes the upstream header bytes=1000-, with
        // the end left empty when the client gave none.
        if (startFromRequest != null) {
            requestBuilder.header("Range", "bytes=" + startFromRequest + "-" + (endFromRequest != null ? String.valueOf(endFromRequest) : ""));
        } else if (headOnly) {
            requestBuilder.header("Range", "bytes=0-");
        }
        // The call blocks, and the response is always closed in the finally block at the end.
        final Response response = httpClientHolder.getValue().newCall(requestBuilder.build()).execute();
        Throwable failure = null;
        try {
            // An upstream 416 is passed on as 416. Every other failure becomes 502.
            if (!response.isSuccessful()) {
                writeStatus(os, response.code() == 416 ? 416 : 502);
                return;
            }
            final ResponseBody body = response.body();
            if (body == null) {
                writeStatus(os, 502);
                return;
            }
            final boolean partial = response.code() == 206;
            final String contentRange = response.header("Content-Range");
            // The total is the part of Content-Range after the slash, for example 5000 from bytes
            // 0-999/5000.
            final Long totalFromRange = contentRange != null
                    ? NumberParser.parseLongOrNull(StringUtils.substringAfter('/', contentRange, ""))
                    : null;
            // Without Content-Range, a full 200 body's own length is the total. A 206 without it
            // leaves the total unknown (-1).
            long totalLength;
            if (totalFromRange != null) {
                totalLength = totalFromRange;
            } else if (!partial) {
                totalLength = body.contentLength();
            } else {
                totalLength = -1;
            }
            // Only positive totals are stored, so a later answer of unknown length keeps the value
            // learned earlier.
            if (totalLength > 0) session.contentLength = totalLength;
            // A 206 answer proves range support. A 200 answer counts only if Accept-Ranges
            // mentions bytes.
            if (!partial) {
                final String s = response.header("Accept-Ranges");
                if (s != null && StringUtils.contains(s, "bytes", false)) {
                    session.rangeSupported = true;
                }
            } else {
                session.rangeSupported = true;
            }
            // Local skipping is used only when upstream answered 200 to a ranged request with a
            // start past zero and the total is known.
            final boolean skipUpstream = !partial && startFromRequest != null && startFromRequest > 0 && totalLength > 0;
            // For example, a start of 5000 against a total of 5000 lies past the last byte (4999),
            // so the answer is 416.
            if (skipUpstream && startFromRequest >= totalLength) {
                writeStatus(os, 416);
                return;
            }
            // A 206 is only answered when the client asked for a range. A HEAD that was given
            // bytes=0- only internally still gets 200, with the learned total as its length.
            final boolean ranged = (partial && startFromRequest != null) || skipUpstream;
            final StringBuilder headerStringBuilder = new StringBuilder();
            headerStringBuilder.append(ranged ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
            headerStringBuilder.append("Content-Type: ").append(mediaRange.mimeType).append("\r\n");
            // Worked cases: upstream 206 of 4000 bytes gives 4000; upstream 200 of 5000 bytes with
            // start 1000 gives 5000 - 1000 = 4000; an unranged answer uses the session total,
            // which may be -1, in which case no Content-Length is written.
            final long contentLength = ranged ? (partial ? body.contentLength() : totalLength - startFromRequest) : session.contentLength;
            if (contentLength >= 0) headerStringBuilder.append("Content-Length: ").append(contentLength).append("\r\n");
            // An emulated range gets a Content-Range built here, for example bytes 1000-4999/5000.
            // A real 206 passes upstream's Content-Range through unchanged.
            if (skipUpstream) {
                headerStringBuilder.append("Content-Range: bytes ").append(startFromRequest).append("-")
                        .append(totalLength - 1).append("/").append(totalLength).append("\r\n");
            } else if (ranged && contentRange != null) headerStringBuilder.append("Content-Range: ").append(contentRange).append("\r\n");
            // The DLNA OP value below also depends on the same flag, 01 with range support and 00
            // without.
            if (session.rangeSupported) headerStringBuilder.append("Accept-Ranges: bytes\r\n");
            headerStringBuilder
                    .append("Access-Control-Allow-Origin: *\r\n")
                    .append("Access-Control-Allow-Headers: *\r\n")
                    .append("Access-Control-Allow-Methods: GET, HEAD, OPTIONS\r\n")
                    .append("transferMode.dlna.org: Streaming\r\n")
                    .append("contentFeatures.dlna.org: ")
                    .append("DLNA.ORG_OP=" + (session.rangeSupported ? "01" : "00")
                            + ";DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000")
                    .append("\r\n")
                    .append("Connection: close\r\n")
                    .append("Cache-Control: no-store\r\n")
                    .append("\r\n");
            os.write(headerStringBuilder.toString().getBytes(Charsets.UTF_8));
            os.flush();
            // A HEAD request ends after the headers. The upstream body is never read and is closed
            // with the response.
            if (headOnly) return;
            final InputStream ins = body.byteStream();
            // InputStream.skip may skip fewer bytes than asked, or none. In that case a single
            // byte is read to make progress, and end of stream stops the loop early.
            if (skipUpstream) {
                long remaining = startFromRequest;
                while (remaining > 0) {
                    final long skipped = ins.skip(remaining);
                    if (skipped <= 0) {
                        if (ins.read() < 0) break;
                        remaining--;
                    } else {
                        remaining -= skipped;
                    }
                }
            }
            // The rest of the body is copied in 64 KiB chunks until end of stream.
            final byte[] buf = new byte[64 * 1024];
            int read;
            while ((read = ins.read(buf)) >= 0) os.write(buf, 0, read);
            os.flush();
        } catch (final Throwable t) {
            failure = t;
            throw t;
        } finally {
            // The upstream response is closed whether the copy succeeded or threw, and a failure
            // from closing is added to the original error rather than replacing it.
            CloseableKt.closeFinally(response, failure);
        }
    }

    /* --- .m3u8 playlist proxy ----------------------------------------- */

    public static void serveProxiedPlaylist(
            final OutputStream os,
            final boolean headOnly,
            final ServeSession session,
            final String urlRaw,
            final String rangeHeader,
            final boolean m3u8
    ) throws IOException {
        // Fetches an upstream URL for the renderer. Playlists are rewritten so that every entry
        // URL points back through proxyPath, and any other body, such as a segment or key, is
        // streamed unchanged with its status, type, length and range.
        String url = urlRaw;
        // Unless flagged as plain, the URL arrives base64-encoded
        if (!m3u8) {
            try {
                url = new String(Base64.decode(urlRaw, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charsets.UTF_8);
            } catch (final IllegalArgumentException ex) {
                url = null;
            }
            if (url == null) {
                writeStatus(os, 404);
                return;
            }
        }
        // Only the session's extra headers are sent upstream, and each value is cleaned the same
        // way as in serveMediaRange.
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        for (final Map.Entry<String, String> entry : session.extraHeaders.entrySet()) {
            requestBuilder.header(entry.getKey(), HttpUtils.cleanHeaderValue(entry.getValue()));
        }
        // The client's Range header is passed through verbatim, so upstream decides the partial
        // answer.
        if (rangeHeader != null) {
            requestBuilder.header("Range", rangeHeader);
        }
        final Response response = httpClientHolder.getValue().newCall(requestBuilder.build()).execute();
        Throwable failure = null;
        try {
            // An upstream 404 stays 404. Every other failure becomes 502.
            if (!response.isSuccessful()) {
                writeStatus(os, response.code() == 404 ? 404 : 502);
                return;
            }
            final ResponseBody body = response.body();
            if (body == null) {
                writeStatus(os, 502);
                return;
            }
            final String contentType = response.header("Content-Type");
            // A body is handled as a playlist if its Content-Type contains mpegurl or its URL
            // path, taken without the query, ends in .m3u8.
            if ((contentType != null && StringUtils.contains(contentType, "mpegurl", true)) || StringExt.endsWithFast(StringUtils.substringBefore('?', url, url), ".m3u8", true)) {
                final String playlist = body.string();
                // The base is the URL of the request that was finally answered, after redirects,
                // so that relative entries resolve against where the playlist really came from.
                final String baseUrl = response.request().url().toString();
                // Each resolved entry URL is replaced with the local path from proxyPath, so that
                // later fetches from the renderer come back through this method.
                final String rewritten = rewritePlaylist(playlist, baseUrl, entryUrl -> proxyPath(session, entryUrl));
                final byte[] originBytes = rewritten.getBytes(Charsets.UTF_8);
                final StringBuilder headerStringBuilder = new StringBuilder();
                headerStringBuilder
                        .append("HTTP/1.1 200 OK\r\n")
                        .append("Content-Type: application/vnd.apple.mpegurl\r\n")
                        .append("Content-Length: ").append(originBytes.length).append("\r\n")
                        .append("Access-Control-Allow-Origin: *\r\n")
                        .append("Access-Control-Allow-Headers: *\r\n")
                        .append("Access-Control-Allow-Methods: GET, HEAD, OPTIONS\r\n")
                        .append("Cache-Control: no-store\r\n")
                        .append("Connection: close\r\n")
                        .append("\r\n");
                os.write(headerStringBuilder.toString().getBytes(Charsets.UTF_8));
                if (!headOnly) os.write(originBytes);
            } else {
                final StringBuilder headerStringBuilder = new StringBuilder();
                headerStringBuilder
                        .append(response.code() == 206 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n")
                        .append(contentType != null ? ("Content-Type: " + contentType + "\r\n") : "");
                final long contentLength = body.contentLength();
                if (contentLength >= 0) headerStringBuilder.append("Content-Length: ").append(contentLength).append("\r\n");
                final String contentRange = response.header("Content-Range");
                if (contentRange != null) headerStringBuilder.append("Content-Range: ").append(contentRange).append("\r\n");
                headerStringBuilder
                        .append("Access-Control-Allow-Origin: *\r\n")
                        .append("Access-Control-Allow-Headers: *\r\n")
                        .append("Access-Control-Allow-Methods: GET, HEAD, OPTIONS\r\n")
                        .append("Connection: close\r\n")
                        .append("\r\n");
                os.write(headerStringBuilder.toString().getBytes(Charsets.UTF_8));
                if (!headOnly) {
                    // For HEAD, the body is left unread and is closed with the response in the
                    // finally block.
                    ByteStreamsKt.copyTo(body.byteStream(), os, 64 * 1024);
                    os.flush();
                }
            }
        } catch (final Throwable t) {
            failure = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(response, failure);
        }
    }

    /**
     * Rewrites an HLS playlist line by line and ends every line with a bare LF. Blank lines are
     * kept, tag lines have only the values of their URI="..." attributes mapped, and every other
     * line is treated as a media URI and mapped whole. Each URI is first resolved against
     * originalUrl and then passed through the given function.
     */
    public static String rewritePlaylist(
            final String content,
            final String originalUrl,
            final Function1<String, String> session
    ) {
        // The capacity is doubled because each rewritten entry, once resolved and base64-encoded,
        // is usually longer than the original.
        final StringBuilder sb = new StringBuilder(content.length() * 2);
        final LineIterator lines = new LineIterator(content);
        while (lines.hasNext()) {
            final String line = StringUtils.trimEnd(lines.next(), '\r');
            // A trailing CR is removed first, so CRLF input comes out with LF endings.
            if (StringUtils.isBlank(line)) {
                sb.append(line);
            } else if (StringExt.startsWithFast(line, "#", false)) {
                int idx = 0;
                final String uriMarker = "URI=\"";
                while (true) {
                    // If no URI marker follows, or its closing quote is missing, the rest of the
                    // line is copied unchanged.
                    final int start = StringUtils.indexOf(line, uriMarker, idx, false, 4);
                    if (start < 0) {
                        sb.append(line, idx, line.length());
                        break;
                    }
                    final int end = StringUtils.indexOfChar(line, '"', start + uriMarker.length(), 4);
                    if (end < 0) {
                        sb.append(line, idx, line.length());
                        break;
                    }
                    // Copies up to and including URI=", then the mapped value, then the closing
                    // quote. For example, URI="key.bin" becomes URI="<mapped absolute key.bin>".
                    sb.append(line, idx, start + uriMarker.length());
                    sb.append(session.invoke(resolveUrl(originalUrl, line.substring(start + uriMarker.length(), end))));
                    sb.append('"');
                    idx = end + 1;
                }
            } else {
                // Surrounding whitespace is trimmed from a URI line before it is resolved.
                sb.append(session.invoke(resolveUrl(originalUrl, StringUtils.trim(line).toString())));
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Where the renderer fetches an entry of a rewritten playlist through this server: the
     * session's own path, an empty segment, then the entry's absolute URL in URL-safe base64
     * without padding, as serveProxiedPlaylist decodes it.
     */
    public static String proxyPath(final ServeSession session, final String url) {
        final String encoded = Base64.encodeToString(url.getBytes(Charsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return "/" + randomId + "/" + session.sessionId + "." + session.sourceToServe.extension + "//" + encoded;
    }

    public static String resolveUrl(final String baseUrl, final String uri) {
        try {
            return new URI(baseUrl).resolve(new URI(StringExt.replace(uri, " ", "%20", false))).toString();
        } catch (final Exception ex) {
            // If URI parsing fails, a value containing :// is assumed to be absolute already and
            // is returned unchanged.
            if (StringUtils.contains(uri, "://", false)) return uri;
            return StringExt.substringBeforeLast('/', baseUrl, baseUrl) + "/" + uri;
        }
    }

    /* --- Live stream -------------------------------------------------- */

    public static void serveLiveStream(
            final OutputStream os,
            final boolean headOnly,
            final ServeSession session,
            final CastResource.LiveStreamResource fileResource
    ) throws IOException {
        {
            // The headers are sent before any media is downloaded, with no Content-Length and
            // Accept-Ranges: none, because a live body has no known size and cannot be ranged.
            final StringBuilder headerStringBuilder = new StringBuilder();
            headerStringBuilder
                    .append("HTTP/1.1 200 OK\r\n")
                    .append("Content-Type: ").append(fileResource.mimeType).append("\r\n")
                    .append("Accept-Ranges: none\r\n")
                    .append("Access-Control-Allow-Origin: *\r\n")
                    .append("Access-Control-Allow-Headers: *\r\n")
                    .append("Access-Control-Allow-Methods: GET, HEAD, OPTIONS\r\n")
                    .append("transferMode.dlna.org: Streaming\r\n")
                    .append("contentFeatures.dlna.org: ").append("DLNA.ORG_OP=" + "00" + ";DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000").append("\r\n")
                    .append("Connection: close\r\n")
                    .append("Cache-Control: no-store\r\n")
                    .append("\r\n");
            os.write(headerStringBuilder.toString().getBytes(Charsets.UTF_8));
            os.flush();
        }
        // For HEAD, no download is started.
        if (headOnly) return;
        // Every track the downloader opens writes into this sink, and the sink muxes the tracks
        // straight into the response stream.
        final TrackSink trackSink = new TrackSink(os);
        // The download window is set to end 24 hours after the request.
        final long expireTime = System.currentTimeMillis() + 24L * 60L * 60 * 1000;
        final CastMedia settings = session.settings;
        final boolean lowLatency = settings.lowLatency;
        final Collection<String> languages = settings.languages;
        // With no configured languages, the device's default locale language is the only
        // preference.
        final List<String> languageList = (List<String>) (languages.isEmpty()
                ? Collections.singletonList(Locale.getDefault().getLanguage())
                : languages);
        // Low latency turns off the third parameter and picks the smaller of the two limits,
        // 90_000 instead of 120_000.
        final HlsDownloader.DownloadParams liveSettings = new HlsDownloader.DownloadParams(
                expireTime,
                0L,
                !lowLatency,
                Long.MAX_VALUE,
                0L,
                settings.quality,
                languageList,
                lowLatency ? 90_000L : 120_000L,
                18
        );
        final DataSourceOpener cache = (DataSourceOpener) MediaRequestUtil.cache.getValue();
        final HlsDownloader.DownloadListener listener = new HlsDownloader.DownloadListener() {
            @Override
            public final void onMessage(final String message) {
                final SynchronizedLazyImpl<?> handler = TaskUtils.mainHandler;
            }

            @Override
            public final void onKeyedMessage(final String key, final String message) {
                final SynchronizedLazyImpl<?> handler = TaskUtils.mainHandler;
            }
        };
        // Here the sink's buffer and muxer state belong to this request only, and each request
        // builds its own sink.
        final HlsDownloader liveSession = new HlsDownloader(liveSettings, settings.provider, cache, trackSink, listener, 32);
        // Registering before the session check lets a closeAll that runs from now on reach this
        // job.
        activeJobs.add(liveSession);
        final ServeSession activeSession = CastHttpServer.activeSession;
        // If a newer session replaced this one between the URL being handed out and this request,
        // the job is stopped before it starts downloading.
        if (!Objects2.equals(activeSession, session)) liveSession.stop();
        try {
            liveSession.download();
            // After the download returns, true asks each muxer that was created to write out
            // whatever it still buffers.
            if (trackSink.tsMuxer != null) trackSink.tsMuxer.drainPackets(true);
            if (trackSink.mp4Muxer != null) trackSink.mp4Muxer.writeSegments(true);
            os.flush();
        } finally {
            // The job is removed even when the download throws, so activeJobs holds only running
            // jobs.
            activeJobs.remove(liveSession);
        }
        final SynchronizedLazyImpl<?> handler = TaskUtils.mainHandler;
    }

    /**
     * Adapts the downloader's output to the HTTP response. Plain streams are forwarded as they
     * are, index output is discarded, and track streams feed one TS muxer or one MP4 muxer. The
     * muxer is created by the first track of its container type and shared by all later tracks.
     */
    public static final class TrackSink implements StreamSource {

        /**
         * At most one of the two muxers is meant to be in use. A track of the other container type
         * is refused in openTrackStream.
         */
        public TsMuxer tsMuxer;
        public Mp4Muxer mp4Muxer;
        public final OutputStream os;
        /**
         * Both muxers write their output through this callback, which wraps this sink.
         */
        public final DataOutput ioCallback;

        public TrackSink(final OutputStream stream) {
            this.os = stream;
            ioCallback = new DataOutput(0, this);
        }

        /**
         * The track index and mime are ignored: every plain stream writes directly to the
         * response.
         */
        @Override
        public final OutputStream openStream(final int trackIndex, final String mime) {
            return collector();
        }

        @Override
        public final long getLength() {
            return -1;
        }

        /**
         * The trackType value "mp4" selects the MP4 muxer, and any other value, including null,
         * selects the TS muxer.
         */
        @Override
        public final OutputStream openTrackStream(final int trackIndex, final String mime, final String trackType) {
            final boolean isMp4 = Objects2.equals(trackType, "mp4");
            if (isMp4) {
                if (mp4Muxer == null) {
                    mp4Muxer = new Mp4Muxer(ioCallback);
                }
            } else {
                if (tsMuxer == null) {
                    tsMuxer = new TsMuxer(ioCallback);
                }
            }
            // Once both muxers exist, this and every later call returns null, because one response
            // cannot carry two container formats.
            if (tsMuxer != null && mp4Muxer != null) {
                Diagnostics.log("the tracks are of different containers");
                return null;
            }
            // The stream receives the mime argument as its trackType, and that value, compared
            // with "v", decides the video or audio routing inside write.
            return new TrackOutputStream(isMp4, this, mime);
        }

        /**
         * Per-track stream that parses each written chunk and queues it in the shared muxer. It
         * never closes the response itself: close only flushes it, so one track finishing does not
         * end the body for the others.
         */
        public static final class TrackOutputStream extends OutputStream {

            public final TrackSink sink;
            public final String trackType;
            /**
             * Starts true only for MP4 tracks, so their first chunk is read as the init segment.
             * TS tracks never take that path.
             */
            public boolean firstWrite;
            public final boolean isMp4;

            public TrackOutputStream(final boolean isMp4, final TrackSink trackSink, final String trackType) {
                this.isMp4 = isMp4;
                this.sink = trackSink;
                this.trackType = trackType;
                this.firstWrite = isMp4;
            }

            @Override
            public final void close() throws IOException {
                sink.os.flush();
            }

            @Override
            public final void flush() throws IOException {
                sink.os.flush();
            }

            @Override
            public final void write(final int i) throws IOException {
                write(new byte[] { (byte) i }, 0, 1);
            }

            /**
             * Each chunk is copied out of the caller's buffer, because the parsed pieces are
             * queued and outlive this call.
             */
            @Override
            public final void write(final byte[] buf, final int offset, final int len) throws IOException {
                final byte[] data = Arrays.copyOfRange(buf, offset, offset + len);
                if (firstWrite) {
                    // The first chunk of an fMP4 track is its init segment
                    firstWrite = false;
                    final Mp4Muxer muxer = sink.mp4Muxer;
                    // Box offsets are found by nesting: moov in the whole chunk, then trak after
                    // moov's 8-byte header, then tkhd within trak. Each pair holds a box's start
                    // in a and its end limit in b.
                    final SerializablePair<Integer, Integer> moov = Mp4Muxer.Boxes.findBox("moov", data, 0, data.length);
                    if (moov == null) {
                        Diagnostics.log("no moov in init of " + trackType);
                        return;
                    }
                    final SerializablePair<Integer, Integer> trak = Mp4Muxer.Boxes.findBox("trak", data, moov.a + 8, moov.b);
                    if (trak == null) {
                        Diagnostics.log("no trak in init of " + trackType);
                        return;
                    }
                    final SerializablePair<Integer, Integer> tkhd = Mp4Muxer.Boxes.findBox("tkhd", data, trak.a + 8, trak.b);
                    // If the init segment cannot be parsed, the method only logs and returns.
                    // firstWrite is already false, so the track's later chunks find no segment and
                    // are dropped.
                    if (tkhd == null) {
                        Diagnostics.log("no tkhd");
                        return;
                    }
                    // The full-box version byte comes right after the 8-byte box header.
                    final byte tkhdVersion = data[tkhd.a + 8];
                    // The track ID is at byte 20 of a version 0 tkhd and at byte 28 of a version 1
                    // tkhd. The difference is that version 1 stores its creation and modification
                    // times as 64-bit fields instead of 32-bit ones.
                    final int trackId = (int) Mp4Muxer.Boxes.readUnsignedInt(tkhd.a + (tkhdVersion == (byte) 1 ? 28 : 20), data);
                    final SerializablePair<Integer, Integer> mdia = Mp4Muxer.Boxes.findBox("mdia", data, trak.a + 8, trak.b);
                    final SerializablePair<Integer, Integer> mdhdBox = mdia != null ? Mp4Muxer.Boxes.findBox("mdhd", data, mdia.a + 8, mdia.b) : null;
                    // 90000 is the fallback when there is no mdia or mdhd. The mdhd timescale uses
                    // the same offsets of 20 and 28 as the tkhd track ID.
                    long timescale = 90000;
                    if (mdhdBox != null) {
                        final byte version = data[mdhdBox.a + 8];
                        timescale = Mp4Muxer.Boxes.readUnsignedInt(mdhdBox.a + (version == (byte) 1 ? 28 : 20), data);
                    }
                    // A timescale of 0 is raised to 1, so the division that turns decode times
                    // into seconds never divides by zero.
                    if (timescale < 1) timescale = 1;
                    final Mp4Muxer.Segment segment = new Mp4Muxer.Segment(timescale, data, trackId);
                    // The first init for a "v" track fills the muxer's initSegment and the first
                    // init for any other track fills mediaSegment. A later init of the same kind
                    // does not replace it.
                    if (Objects2.equals(trackType, "v")) {
                        if (muxer.initSegment == null) muxer.initSegment = segment;
                    } else {
                        if (muxer.mediaSegment == null) muxer.mediaSegment = segment;
                    }
                    // false lets the muxer write whatever it already can without forcing out
                    // partial data.
                    muxer.writeSegments(false);
                    return;
                }
                // Walks the top-level boxes of a media chunk and turns each moof, together with
                // its following mdat, into one timed sample. Other box types are skipped.
                if (isMp4) {
                    final Mp4Muxer muxer = sink.mp4Muxer;
                    final Mp4Muxer.Segment segment;
                    if (Objects2.equals(trackType, "v")) {
                        segment = muxer.initSegment;
                    } else {
                        segment = muxer.mediaSegment;
                    }
                    // No init has been stored for this track kind, so the chunk cannot be timed
                    // and is dropped.
                    if (segment == null) return;
                    int ioff = 0;
                    while (ioff + 8 <= data.length) {
                        final int sz = (int) Mp4Muxer.Boxes.readBoxSize(ioff, data);
                        // A size below 8 stops the walk, because such a box could not even hold
                        // its own header, and the walk would otherwise fail to move forward.
                        if (sz < 8) break;
                        int boxEnd = ioff + sz;
                        // A box that runs past the end of the chunk stops the walk. A box split
                        // across two writes is not reassembled.
                        if (boxEnd > data.length) break;
                        if (Mp4Muxer.Boxes.readFourCc(ioff, data).equals("moof")) {
                            // A moof is sent together with the mdat that follows it
                            if (boxEnd + 8 <= data.length && Mp4Muxer.Boxes.readFourCc(boxEnd, data).equals("mdat")) {
                                final int mdatSz = (int) Mp4Muxer.Boxes.readBoxSize(boxEnd, data);
                                boxEnd += mdatSz >= 8 ? mdatSz : 8;
                            }
                            // The end is clamped to the chunk, so an mdat that claims more bytes
                            // than are present is cut at the chunk end.
                            boxEnd = Math.min(boxEnd, data.length);
                            if (boxEnd > data.length) throw new IndexOutOfBoundsException("toIndex (" + boxEnd + ") is greater than size (" + data.length + ").");
                            final byte[] movie = Arrays.copyOfRange(data, ioff, boxEnd);
                            final kotlin.collections.ArrayDeque<Mp4Muxer.Sample> dequeue;
                            if (Objects2.equals(trackType, "v")) {
                                dequeue = muxer.videoSamples;
                            } else {
                                dequeue = muxer.audioSamples;
                            }
                            // The traf is searched for inside the copied moof, from after its
                            // 8-byte header to the moof's own size. tfdt is then searched for
                            // inside the traf.
                            final SerializablePair<Integer, Integer> traf = Mp4Muxer.Boxes.findBox("traf", movie, 8, (int) Mp4Muxer.Boxes.readBoxSize(0, movie));
                            final SerializablePair<Integer, Integer> tfdt = traf != null ? Mp4Muxer.Boxes.findBox("tfdt", movie, traf.a + 8, traf.b) : null;
                            long dtRaw = 0;
                            // The tfdt's baseMediaDecodeTime starts after the header and the
                            // version/flags, at byte 12. Version 1 stores it as 64 bits (high word
                            // first) and version 0 as 32 bits. Without a tfdt the time is 0.
                            if (tfdt != null) {
                                final byte ver = movie[tfdt.a + 8];
                                final int off = tfdt.a + 12;
                                if (ver == (byte) 1) {
                                    final long hi = Mp4Muxer.Boxes.readUnsignedInt(off, movie) << 32;
                                    final long lo = Mp4Muxer.Boxes.readUnsignedInt(off + 4, movie);
                                    dtRaw = lo | hi;
                                } else {
                                    dtRaw = Mp4Muxer.Boxes.readUnsignedInt(off, movie);
                                }
                            }
                            // Converts to seconds. For example, 900000 at a timescale of 90000
                            // gives 10.0.
                            final double t = (double) dtRaw / segment.timestamp;
                            dequeue.addLast(new Mp4Muxer.Sample(t, movie));
                        }
                        // Moves to the end of the box just handled. For a moof that is past its
                        // mdat as well, so the mdat is not visited again.
                        ioff = boxEnd;
                    }
                    muxer.writeSegments(false);
                    return;
                }
                // TS path. For a non-MP4 track, openTrackStream created tsMuxer before returning
                // this stream.
                final TsMuxer tsMuxer = sink.tsMuxer;
                final TimedPacketDeque<TsMuxer.TimedPacket> videoQueue = tsMuxer.videoQueue;
                // Audio is either MPEG-TS, which is re-tagged onto the muxer's own PID, or raw
                // ADTS, which is wrapped into new TS packets.
                if (!Objects2.equals(trackType, "v")) {
                    final TimedPacketDeque<TsMuxer.TimedPacket> queue = tsMuxer.audioQueue;
                    // Look for an MPEG-TS sync byte repeated every 188 bytes
                    int sync = -1;
                    // Only the first 188 bytes are scanned for a packet start. A candidate must be
                    // followed by a full packet and, where the data reaches that far, by sync
                    // bytes again at +188 and +376.
                    final int scanLen = Math.min(data.length, 188);
                    for (int i = 0; i < scanLen; i++) {
                        if (data[i] == (byte) 0x47) {
                            boolean isSync = true;
                            for (int k = 1; k <= 2; k++) {
                                if (i + k * 188 < data.length && data[i + k * 188] != (byte) 0x47) {
                                    isSync = false;
                                    break;
                                }
                            }
                            if (isSync && i + 188 <= data.length) {
                                sync = i;
                                break;
                            }
                        }
                    }
                    if (sync >= 0) {
                        // The source TS is demuxed once, and the audio stream is chosen from the
                        // elementary streams it lists.
                        final TsMuxer.TsParseResult parsed = TsMuxer.parseTransportStream(data);
                        final ArrayList<?> esPackets = parsed.esPackets;
                        TsMuxer.ElementaryStream audioEs = null;
                        for (int i = 0; i < esPackets.size(); i++) {
                            final TsMuxer.ElementaryStream es = (TsMuxer.ElementaryStream) esPackets.get(i);
                            // The first stream whose type is in validStreamTypes is preferred. If
                            // none qualifies, the first stream listed is used.
                            if (TsMuxer.validStreamTypes.contains(es.streamType)) {
                                audioEs = es;
                                break;
                            }
                        }
                        final TsMuxer.ElementaryStream esp2 = audioEs != null ? audioEs : (TsMuxer.ElementaryStream) ListUtils.firstOrNull(esPackets);
                        if (esp2 != null) {
                            final int st = esp2.streamType;
                            TsMuxer.StreamInfo streamInfo = tsMuxer.currentStream;
                            // The output StreamInfo is kept while the stream type stays the same.
                            // A new type gets a fresh StreamInfo with a newly allocated PID.
                            if (streamInfo == null || streamInfo.streamType != st) {
                                tsMuxer.currentStream = new TsMuxer.StreamInfo(st, esp2.data, tsMuxer.nextFreePid());
                            }
                            // programPid records the source PID, and only PES packets from that
                            // PID are kept below.
                            tsMuxer.programPid = esp2.pid;
                            streamInfo = tsMuxer.currentStream;
                            final int pid = streamInfo.pid;
                            final ArrayList<?> pesPackets = parsed.pesPackets;
                            for (int i = 0; i < pesPackets.size(); i++) {
                                final TsMuxer.PesPacket pkt = (TsMuxer.PesPacket) pesPackets.get(i);
                                if (pkt.pid != tsMuxer.programPid) continue;
                                final long ts = pkt.timestamp;
                                // The first audio timestamp seen is kept as the start, and later
                                // chunks leave it unchanged.
                                if (tsMuxer.audioStartTs < 0) tsMuxer.audioStartTs = ts;
                                final byte[] copy = Arrays.copyOf(pkt.data, pkt.data.length);
                                // Rewrite PID and continuity counter of every packet
                                int ioff = 0;
                                while (ioff + 188 <= copy.length) {
                                    // The top three flag bits of byte 1 are kept, and the PID bits
                                    // of bytes 1 and 2 are replaced with the output PID.
                                    copy[ioff + 1] = (byte) ((copy[ioff + 1] & 0xE0) | (pid >> 8));
                                    copy[ioff + 2] = (byte) (pid & 0xFF);
                                    // Steps to byte 3, which holds the adaptation and payload
                                    // flags and the continuity counter.
                                    ioff += 3;
                                    final byte af = copy[ioff];
                                    // Only packets that carry a payload (flag 0x10) get the next
                                    // continuity counter for the output PID in their low four
                                    // bits.
                                    if ((af & 0x10) != 0) {
                                        copy[ioff] = (byte) ((af & 0xF0) | tsMuxer.nextContinuityCounter(pid));
                                    }
                                    // 1 + 184 from byte 3 lands on the next packet start, for 188
                                    // bytes in total. This assumes the PES data is a run of whole
                                    // 188-byte packets.
                                    ioff = ioff + 1 + 188 - 4;
                                }
                                // Each rewritten PES goes to the audio queue after
                                // applyTimestampOffset has been given its timestamp.
                                queue.addLast(tsMuxer.applyTimestampOffset(ts, copy));
                            }
                            tsMuxer.normalizeTimestamps();
                        }
                    } else {
                        // Raw ADTS audio, optionally preceded by ID3 tags carrying the HLS timestamp
                        long lastPts = -1L;
                        // Leading ID3 tags are skipped here, and the last transport-stream
                        // timestamp found in them becomes the base PTS. idx ends at the first byte
                        // that is not an ID3 tag.
                        int idx = 0;
                        while (idx + 10 <= data.length) {
                            if (data[idx] == (byte) 'I' && data[idx + 1] == (byte) 'D' && data[idx + 2] == (byte) '3') {
                                // The tag size is syncsafe: four bytes of 7 bits each. For
                                // example, 00 00 02 01 gives (2 << 7) | 1 = 257 bytes after the
                                // 10-byte header.
                                final int id3Size = ((data[idx + 6] & 0x7F) << 21) | ((data[idx + 7] & 0x7F) << 14) | ((data[idx + 8] & 0x7F) << 7) | (data[idx + 9] & 0x7F);
                                final int id3End = Math.min(data.length, idx + 10 + id3Size);
                                long found = -1L;
                                int fi = idx + 10;
                                while (fi + 10 <= id3End) {
                                    final String fid = new String(data, fi, 4, Charsets.ISO_8859_1);
                                    // Frame size is read as a plain 32-bit big-endian number. A
                                    // frame header is a 4-byte ID, a 4-byte size and 2 flag bytes.
                                    final int fsize = ((data[fi + 4] & 0xFF) << 24) | ((data[fi + 5] & 0xFF) << 16) | ((data[fi + 6] & 0xFF) << 8) | (data[fi + 7] & 0xFF);
                                    // A size of zero or less marks padding or damage and ends the
                                    // scan of this tag.
                                    if (fsize <= 0) break;
                                    if (fid.equals("PRIV")) {
                                        final String owner = "com.apple.streaming.transportStreamTimestamp";
                                        final byte[] ownerBytes = owner.getBytes(Charsets.ISO_8859_1);
                                        // The check makes sure the owner string, its NUL
                                        // terminator and the 8-byte timestamp all lie inside the
                                        // tag.
                                        if (fi + 10 + ownerBytes.length + 9 <= id3End) {
                                            boolean match = true;
                                            for (int oi = 0; oi < ownerBytes.length; oi++) {
                                                if (data[fi + 10 + oi] != ownerBytes[oi]) {
                                                    match = false;
                                                    break;
                                                }
                                            }
                                            if (match) {
                                                // The timestamp starts right after the owner string
                                                // and its NUL byte, and it is read big-endian over 8
                                                // bytes.
                                                final int tsByteOff = fi + 10 + ownerBytes.length + 1;
                                                long pts = 0;
                                                for (int b = 0; b < 8; b++) {
                                                    pts = (pts << 8) | (data[tsByteOff + b] & 0xFFL);
                                                }
                                                // Only the low 33 bits are kept, which is the width
                                                // of an MPEG PTS on the 90 kHz clock.
                                                pts &= 0x1FFFFFFFFL;
                                                found = pts;
                                                break;
                                            }
                                        }
                                    }
                                    // Moves past this frame's 10-byte header and its payload to
                                    // the next frame.
                                    fi += 10 + fsize;
                                }
                                if (found >= 0) lastPts = found;
                                // A tag's declared size is trusted even past the end of the chunk.
                                // The outer loop then ends because idx is beyond the data.
                                idx += 10 + id3Size;
                            } else {
                                break;
                            }
                        }
                        // Without an ID3 timestamp in this chunk, timing continues from where the
                        // previous chunk's last frame ended.
                        long id3BasePts = lastPts >= 0 ? lastPts : tsMuxer.lastTimestamp;
                        // The output stream is created only once, on first use, with a newly
                        // allocated PID and empty descriptor data.
                        if (tsMuxer.currentStream == null) {
                            tsMuxer.currentStream = new TsMuxer.StreamInfo(0x0F, new byte[0], tsMuxer.nextFreePid());
                        }
                        final TsMuxer.StreamInfo streamInfo = tsMuxer.currentStream;
                        final int pid = streamInfo.pid;
                        int pos = idx;
                        // Scans for ADTS frames. A byte that does not start a frame is skipped one
                        // at a time, and a frame that is cut off or too short ends the scan.
                        while (pos + 7 <= data.length) {
                            // 0xFF followed by a high nibble of 0xF is the 12-bit ADTS syncword.
                            if ((data[pos] == (byte) 0xFF) && ((data[pos + 1] & 0xF0) == 0xF0)) {
                                // The 13-bit frame length spans bytes 3 to 5. For example, 01 40
                                // 20 gives 2048 + 512 + 1 = 2561 bytes, header included.
                                final int frameLen = ((data[pos + 3] & 0x03) << 11) | ((data[pos + 4] & 0xFF) << 3) | ((data[pos + 5] & 0xE0) >> 5);
                                if (frameLen < 7 || pos + frameLen > data.length) break;
                                final int[] rates = TsMuxer.SAMPLE_RATES;
                                // The sampling-rate index is 4 bits of byte 2, and 48000 is used
                                // if the index lies outside the table.
                                final int srIdx = (data[pos + 2] >> 2) & 0x0F;
                                final int srate = srIdx >= 0 && srIdx < rates.length ? rates[srIdx] : 48000;
                                long pts = id3BasePts;
                                // If no timestamp is known at all, the last queued video timestamp
                                // is used, or 0 when the video queue is empty.
                                if (pts < 0) {
                                    final TsMuxer.TimedPacket last = videoQueue.last();
                                    pts = last != null ? last.timestamp : 0L;
                                }
                                if (tsMuxer.audioStartTs < 0) tsMuxer.audioStartTs = pts;
                                // Wrap the ADTS frame into a PES packet with a PTS
                                final byte[] pes = new byte[6 + 3 + frameLen + 5];
                                int off = 0;
                                pes[off++] = 0x00;
                                pes[off++] = 0x00;
                                pes[off++] = 0x01;
                                pes[off++] = (byte) 0xC0;
                                // The PES length counts the bytes after the length field. At 65536
                                // or more it is written as 0, which marks an unbounded length.
                                final int pesLen = 3 + frameLen + 5;
                                if (pesLen < 65536) {
                                    pes[off++] = (byte) (pesLen >> 8);
                                    pes[off++] = (byte) pesLen;
                                } else {
                                    pes[off++] = 0;
                                    pes[off++] = 0;
                                }
                                // 0x80 in the second flag byte marks a PTS with no DTS, and 5 is
                                // the number of header bytes that follow.
                                pes[off++] = (byte) 0x80;
                                pes[off++] = (byte) 0x80;
                                pes[off++] = (byte) 0x05;
                                // The 33-bit PTS is spread over 5 bytes with marker bits set. The
                                // first byte carries bits 32 to 30 under the 0010 prefix, and each
                                // later pair carries 15 more bits.
                                pes[off++] = (byte) (0x21 | ((pts >> 29) & 0x0E));
                                pes[off++] = (byte) (pts >> 22);
                                pes[off++] = (byte) (0x01 | ((pts >> 14) & 0xFE));
                                pes[off++] = (byte) (pts >> 7);
                                pes[off++] = (byte) (0x01 | ((pts << 1) & 0xFE));
                                System.arraycopy(data, pos, pes, off, frameLen);
                                // Split the PES packet into 188-byte TS packets
                                final int packetCount = (pes.length + 183) / 184;
                                final byte[] tsData = new byte[packetCount * 188];
                                int poff = 0;
                                for (int pIdx = 0; pIdx < packetCount; pIdx++) {
                                    final int tOff = pIdx * 188;
                                    // Every packet carries a full 184 bytes except the last, which
                                    // carries the remainder. In the example above the last one
                                    // gets 2575 - 13 * 184 = 183.
                                    final int payloadLen = Math.min(184, pes.length - poff);
                                    tsData[tOff] = 0x47;
                                    // The payload-unit-start flag (0x40) is set only on the first
                                    // packet of the PES.
                                    tsData[tOff + 1] = (byte) (((pIdx == 0 ? 0x40 : 0x00)) | (pid >> 8));
                                    tsData[tOff + 2] = (byte) (pid & 0xFF);
                                    // A full payload needs no adaptation field, so byte 3 is
                                    // payload-only (0x10) with the next continuity counter.
                                    if (payloadLen == 184) {
                                        tsData[tOff + 3] = (byte) (0x10 | tsMuxer.nextContinuityCounter(pid));
                                        System.arraycopy(pes, poff, tsData, tOff + 4, 184);
                                    } else {
                                        // A shorter payload is padded through an adaptation field
                                        // (0x30). Its length byte fills the packet, for example 0
                                        // for a 183-byte payload, and larger gaps get a zero flags
                                        // byte and 0xFF stuffing.
                                        tsData[tOff + 3] = (byte) (0x30 | tsMuxer.nextContinuityCounter(pid));
                                        final int afLen = 183 - payloadLen;
                                        tsData[tOff + 4] = (byte) afLen;
                                        if (afLen > 0) {
                                            tsData[tOff + 5] = 0x00;
                                            final int end = tOff + 188 - payloadLen;
                                            for (int i = tOff + 6; i < end; i++) tsData[i] = (byte) 0xFF;
                                        }
                                        System.arraycopy(pes, poff, tsData, tOff + 5 + afLen, payloadLen);
                                    }
                                    poff += payloadLen;
                                }
                                // The packet train for each frame is queued at that frame's PTS.
                                queue.addLast(tsMuxer.applyTimestampOffset(pts, tsData));
                                // The next frame follows after 1024 samples on the 90 kHz clock,
                                // for example 1920 ticks at 48000 Hz and 2089 at 44100 Hz. The
                                // result is masked to 33 bits so it wraps like a PTS.
                                id3BasePts = (pts + (90000L * 1024 / srate)) & 0x1FFFFFFFFL;
                                pos += frameLen;
                            } else {
                                pos++;
                            }
                        }
                        // Saved so that the next chunk can continue timing when it has no ID3
                        // timestamp of its own.
                        tsMuxer.lastTimestamp = id3BasePts;
                        tsMuxer.normalizeTimestamps();
                    }
                } else {
                    // Video path: the chunk is demuxed, and its stream list is taken over with the
                    // original PIDs kept.
                    final TsMuxer.TsParseResult parsed = TsMuxer.parseTransportStream(data);
                    final ArrayList<?> esPackets = parsed.esPackets;
                    if (!esPackets.isEmpty()) {
                        final ArrayList<TsMuxer.StreamInfo> list = new ArrayList<>(IterableUtils.sizeOrDefault(esPackets, 10));
                        for (int i = 0; i < esPackets.size(); i++) {
                            final TsMuxer.ElementaryStream es = (TsMuxer.ElementaryStream) esPackets.get(i);
                            list.add(new TsMuxer.StreamInfo(es.streamType, es.data, es.pid));
                        }
                        final ArrayList<KotlinPair<Integer, Integer>> newPairs = new ArrayList<>(IterableUtils.sizeOrDefault(list, 10));
                        for (int i = 0; i < list.size(); i++) {
                            final TsMuxer.StreamInfo it = list.get(i);
                            newPairs.add(new KotlinPair<>(it.pid, it.streamType));
                        }
                        final Iterable<TsMuxer.StreamInfo> knownStreams = tsMuxer.streams;
                        final ArrayList<KotlinPair<Integer, Integer>> oldPairs = new ArrayList<>(IterableUtils.sizeOrDefault(knownStreams, 10));
                        for (final TsMuxer.StreamInfo it : knownStreams) {
                            oldPairs.add(new KotlinPair<>(it.pid, it.streamType));
                        }
                        // The muxer's stream list is replaced only when the (PID, type) pairs
                        // change, so an unchanged list keeps its existing StreamInfo objects.
                        if (!newPairs.equals(oldPairs)) {
                            tsMuxer.streams = list;
                        }
                        // A negative PCR PID means the chunk named none, and the previous one is
                        // kept.
                        if (parsed.pcrPid >= 0) {
                            tsMuxer.pcrPid = parsed.pcrPid;
                        }
                    }
                    // PES packets are kept only from the known stream PIDs plus the PCR PID. The
                    // list from an earlier chunk applies when this chunk listed no streams.
                    final Iterable<TsMuxer.StreamInfo> streams = tsMuxer.streams;
                    final ArrayList<Integer> pidList = new ArrayList<>(IterableUtils.sizeOrDefault(streams, 10));
                    for (final TsMuxer.StreamInfo it : streams) {
                        pidList.add(it.pid);
                    }
                    final Set<?> pids = kotlin.collections.SetsKt.plus(ListUtils.toSet(pidList), tsMuxer.pcrPid);
                    final ArrayList<?> pesPackets = parsed.pesPackets;
                    for (int i = 0; i < pesPackets.size(); i++) {
                        final TsMuxer.PesPacket it = (TsMuxer.PesPacket) pesPackets.get(i);
                        if (pids.contains(it.pid)) {
                            videoQueue.addLast(new TsMuxer.TimedPacket(it.timestamp, it.data));
                        }
                    }
                    // The video start is set once, from the last packet queued. It stays -1 until
                    // some video has been queued.
                    if (tsMuxer.videoStartTs < 0) {
                        final TsMuxer.TimedPacket last = videoQueue.last();
                        tsMuxer.videoStartTs = last != null ? last.timestamp : -1L;
                    }
                    tsMuxer.normalizeTimestamps();
                }
                // Runs after both TS branches, so the muxer can write whatever it already can
                // interleave without forcing out partial data.
                tsMuxer.drainPackets(false);
            }
        }

        /**
         * Index output has no use in a live response, so it is accepted and discarded.
         */
        @Override
        public final OutputStream openIndexStream(final String mime) {
            return new NullOutputStream();
        }

        /**
         * Forwards writes straight to the response stream. close only flushes, so the response
         * stays open for the other streams.
         */
        private OutputStream collector() {
            return new OutputStream() {
                @Override
                public final void write(final int b) throws IOException {
                    os.write(b);
                }

                @Override
                public final void write(final byte[] b, final int off, final int len) throws IOException {
                    os.write(b, off, len);
                }

                @Override
                public final void flush() throws IOException {
                    os.flush();
                }

                @Override
                public final void close() throws IOException {
                    os.flush();
                }
            };
        }

        /**
         * Discards every byte written to it.
         */
        public static final class NullOutputStream extends OutputStream {
            @Override
            public final void write(final int b) { }

            @Override
            public final void write(final byte[] b, final int off, final int len) { }
        }

    }

    /* --- Helpers ------------------------------------------------------ */

    public static String readLine(final BufferedInputStream ins) throws IOException {
        // Reads one line byte by byte, mapping each byte straight to a char, and strips a trailing
        // CR. The result is null at end of stream with nothing read, or when the line grows past
        // 8192 characters.
        final StringBuilder sb = new StringBuilder();
        int ch;
        while ((ch = ins.read()) >= 0) {
            if (ch == '\n') return StringUtils.trimEnd(sb.toString(), '\r');
            if (sb.length() > 8 * 1024) return null;
            sb.append((char) ch);
        }
        // At end of stream, a last line without LF is still returned.
        return sb.length() != 0 ? sb.toString() : null;
    }

    /**
     * Writes a header-only response: the given status, a fixed reason phrase, an empty body and
     * the same CORS and Connection: close headers as the full responses.
     */
    public static void writeStatus(final OutputStream os, final int status) throws IOException {
        final String anyChar = "X";
        os.write((
                "HTTP/1.1 " + status + " " + anyChar + "\r\n"
                        + "Content-Length: 0\r\n"
                        + "Access-Control-Allow-Origin: *\r\n"
                        + "Access-Control-Allow-Headers: *\r\n"
                        + "Access-Control-Allow-Methods: GET, HEAD, OPTIONS\r\n"
                        + "Connection: close\r\n"
                        + "\r\n"
        ).getBytes(Charsets.UTF_8));
    }

    /**
     * State for one served URL: its id, its media settings and the resource to serve, plus values
     * learned while serving it.
     */
    public static final class ServeSession {
        public final String sessionId;
        public final CastMedia settings;
        public final CastResource sourceToServe;
        /**
         * -1 means the total length is not yet known. serveMediaRange sets it from the first
         * positive upstream total.
         */
        public volatile long contentLength;
        /**
         * Starts false and is only ever set to true, once an upstream response shows byte-range
         * support.
         */
        public volatile boolean rangeSupported;
        /**
         * Headers added to every upstream fetch in serveProxiedPlaylist. The field is empty unless
         * it is assigned elsewhere.
         */
        public volatile Map<String, String> extraHeaders;

        public ServeSession(
                final String _sessionId,
                final CastMedia _settings,
                final CastResource _source
        ) {
            sessionId = _sessionId;
            settings = _settings;
            sourceToServe = _source;
            contentLength = -1L;
            extraHeaders = java.util.Collections.emptyMap();
        }
    }

    /**
     * Reads the number between bytes= and the dash, for example 500 from bytes=500-999. A suffix
     * range such as bytes=-500 has empty start text.
     */
    private static Long parseRangeStart(final String value) {
        if (value == null) return null;
        final String spec = StringUtils.substringAfter(value, "bytes=", "");
        return NumberParser.parseLongOrNull(StringUtils.trim(StringUtils.substringBefore('-', spec, spec)).toString());
    }

    /**
     * Reads the number after the dash, for example 999 from bytes=500-999. For bytes=500- the text
     * is empty.
     */
    private static Long parseRangeEnd(final String value) {
        if (value == null) return null;
        final String spec = StringUtils.substringAfter(value, "bytes=", "");
        return NumberParser.parseLongOrNull(StringUtils.trim(StringUtils.substringAfter('-', spec, "")).toString());
    }
}
