/*
 * Serves one HTTP connection per instance. The code picks the server: 0 handles cast requests, and
 * any other value handles recording requests. Each branch reads the request line and headers up to
 * the first empty line. It strips the query, splits the path into segments, checks the first
 * segment against a server-wide id and dispatches to a serve routine. Every path ends by closing
 * the socket. Exceptions inside a request are swallowed, while Errors close the socket and
 * propagate.
 */
package unnamed;

import studio.daldefen.ottnavigator.integration.cast.CastHttpServer;
import studio.daldefen.ottnavigator.integration.cast.CastResource;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.recording.RecordingServer;

import java.io.BufferedInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.io.CloseableKt;

public final class SocketHandler implements Runnable {
    public final Socket socket;
    /**
     * 0 selects the cast server; every other value selects the recording server.
     */
    public final int code;


    public SocketHandler(Socket socket, int code) {
        this.code = code;
        this.socket = socket;
    }


    @Override
    public final void run() {
        // run cannot declare checked exceptions, so this catch lets those from close, for example
        // an IOException, leave unwrapped through rethrow.
        try {
            switch (code) {
                case 0: {
                    // cast server request
                    Socket clientSocket = socket;
                    request: {
                        try {
                            try {
                                // A read that waits more than 30 seconds throws, and the catch
                                // below then ends the request. TCP_NODELAY sends small writes such
                                // as status lines without buffering delay.
                                clientSocket.setSoTimeout(30000);
                                clientSocket.setTcpNoDelay(true);
                                BufferedInputStream stream = new BufferedInputStream(clientSocket.getInputStream());
                                String requestLine = CastHttpServer.readLine(stream);
                                // With no request line, control jumps to the plain close below and
                                // no response is written.
                                if (requestLine == null) {
                                    break request;
                                }
                                HashMap<String, String> headers = new HashMap<>();
                                while (true) {
                                    String line = CastHttpServer.readLine(stream);
                                    if (line == null || line.length() == 0) {
                                        break;
                                    }
                                    // Names are trimmed and lowercased with Locale.ROOT, so later
                                    // lookups such as "range" ignore the client's casing. For
                                    // example, "Range: bytes=0-" becomes key "range" with value
                                    // "bytes=0-". A repeated header keeps its last value.
                                    String headerName = StringExt.trim(StringExt.substringBefore(':', line, line)).toString()
                                            .toLowerCase(Locale.ROOT);
                                    // A line with an empty name, such as ": x", is dropped.
                                    if (headerName.length() > 0) {
                                        headers.put(headerName, StringExt.trim(StringExt.substringAfter(':', line, "")).toString());
                                    }
                                }
                                // A request line like "GET /abc/s1.mp4 HTTP/1.1" gives method
                                // "GET" and target "/abc/s1.mp4". If either is missing, the
                                // request ends with no response.
                                List parts = StringExt.split(requestLine, new char[]{' '}, 0, 6);
                                String method = (String) CollectionUtils.getOrNull(0, parts);
                                if (method == null) {
                                    break request;
                                }
                                String target = (String) CollectionUtils.getOrNull(1, parts);
                                if (target == null) {
                                    break request;
                                }
                                String path = StringExt.substringBefore('?', target, target);
                                if (path == null) {
                                    break request;
                                }
                                OutputStream outputStream = clientSocket.getOutputStream();
                                // Leading slashes are trimmed before splitting. For example,
                                // "/abc/s1.mp4" gives segments ["abc", "s1.mp4"].
                                List segments = StringExt.split(StringExt.trimStart(path, '/'), new char[]{'/'}, 0, 6);
                                // The active session is read once, so every check and the serving
                                // below use the same session even if it is replaced meanwhile.
                                CastHttpServer.ServeSession session = CastHttpServer.activeSession;
                                // OPTIONS is answered 204 before any id or session check, so it
                                // succeeds on any path.
                                if (method.equals("OPTIONS")) {
                                    CastHttpServer.writeStatus(outputStream, 204);
                                    break request;
                                }
                                // The size check comes first because segments.get(1) is read next.
                                // A wrong id or no active session both give 404.
                                if (segments.size() < 2 || !Objects.equals(segments.get(0), CastHttpServer.randomId)
                                        || session == null) {
                                    CastHttpServer.writeStatus(outputStream, 404);
                                    break request;
                                }
                                String fileName = (String) segments.get(1);
                                // The file name up to its first '.' must equal the session id. For
                                // example, "s1.part.ts" yields "s1".
                                if (!Objects.equals(StringExt.substringBefore('.', fileName, fileName), session.sessionId)) {
                                    CastHttpServer.writeStatus(outputStream, 404);
                                    break request;
                                }
                                // The method is checked after the path, so a bad method on a bad
                                // path gets 404, not 405.
                                if (!method.equals("GET") && !method.equals("HEAD")) {
                                    CastHttpServer.writeStatus(outputStream, 405);
                                    break request;
                                }
                                boolean headOnly = method.equals("HEAD");
                                // The socket stays in openSockets only while serving, and finally
                                // removes it even when serving throws.
                                CastHttpServer.openSockets.add(clientSocket);
                                try {
                                    CastResource resource = session.sourceToServe;
                                    if (resource instanceof CastResource.LiveStreamResource) {
                                        CastHttpServer.serveLiveStream(outputStream, headOnly, session,
                                                (CastResource.LiveStreamResource) resource);
                                    } else if (resource instanceof CastResource.DirectResource) {
                                        // A direct resource receives the client's Range header
                                        // value, or null if none was sent.
                                        CastHttpServer.serveMediaRange(outputStream, headOnly, session,
                                                (CastResource.DirectResource) resource, headers.get("range"));
                                    } else if (resource instanceof CastResource.PlaylistResource) {
                                        // A path with an empty third segment, such as
                                        // "/abc/s1.m3u8//seg.ts", passes the fourth segment and
                                        // the Range header to the playlist proxy.
                                        if (segments.size() >= 4 && Objects.equals(segments.get(2), "")) {
                                            CastHttpServer.serveProxiedPlaylist(outputStream, headOnly, session,
                                                    (String) segments.get(3), headers.get("range"), false);
                                        } else {
                                            // The playlist itself: the source's own URL, passed plainly.
                                            HeaderEntry entry = session.settings.provider.buildUrl(0L);
                                            // A provider URL of null answers 404 instead of
                                            // proxying.
                                            if (entry == null) {
                                                CastHttpServer.writeStatus(outputStream, 404);
                                            } else {
                                                CastHttpServer.serveProxiedPlaylist(outputStream, headOnly, session, entry.name,
                                                        null, true);
                                            }
                                        }
                                    } else {
                                        CastHttpServer.writeStatus(outputStream, 404);
                                    }
                                } finally {
                                    CastHttpServer.openSockets.remove(clientSocket);
                                }
                            } catch (SocketException e) {
                                // the client went away
                            } catch (Exception e) {
                                // the request failed; the socket is closed below
                            }
                        } catch (Throwable t) {
                            // Kotlin's closeFinally closes the socket and attaches any close
                            // failure to t as suppressed, so the original Error is the one
                            // rethrown.
                            CloseableKt.closeFinally(clientSocket, t);
                            throw t;
                        }
                        // Normal completion, including swallowed exceptions, closes the socket
                        // with no cause and returns without reaching the plain close below.
                        CloseableKt.closeFinally(clientSocket, null);
                        return;
                    }
                    // Only the early exits labelled request reach this close.
                    clientSocket.close();
                    return;
                }
                default: {
                    // recording server request
                    Socket clientSocket = socket;
                    request: {
                        try {
                            try {
                                // Same 30-second read timeout as the cast branch.
                                clientSocket.setSoTimeout(30000);
                                BufferedInputStream stream = new BufferedInputStream(clientSocket.getInputStream());
                                String requestLine = RecordingServer.readLine(stream);
                                if (requestLine == null) {
                                    break request;
                                }
                                // Both bounds stay null when no Range header arrives or its
                                // numbers don't parse.
                                Long rangeStart = null;
                                Long rangeEnd = null;
                                while (true) {
                                    String line = RecordingServer.readLine(stream);
                                    if (line == null || line.length() == 0) {
                                        break;
                                    }
                                    // The match is a case-insensitive prefix, and the bounds are
                                    // parsed after '='. For example, "bytes=100-199" gives 100 and
                                    // 199, "bytes=100-" gives 100 and null, and "bytes=-500" gives
                                    // null and 500. A later Range line overwrites an earlier one.
                                    if (StringExt.startsWith(line, "Range:", true)) {
                                        String range = StringExt.substringAfter('=', line, "");
                                        rangeStart = NumberParser.toLongOrNull(
                                                StringExt.trim(StringExt.substringBefore('-', range, range)).toString());
                                        rangeEnd = NumberParser.toLongOrNull(
                                                StringExt.trim(StringExt.substringAfter('-', range, "")).toString());
                                    }
                                }
                                List parts = StringExt.split(requestLine, new char[]{' '}, 0, 6);
                                String method = (String) CollectionUtils.getOrNull(0, parts);
                                if (method == null) {
                                    break request;
                                }
                                String target = (String) CollectionUtils.getOrNull(1, parts);
                                if (target == null) {
                                    break request;
                                }
                                OutputStream outputStream = clientSocket.getOutputStream();
                                // The query is dropped, leading slashes are trimmed and the rest
                                // is split on '/'.
                                List rawSegments = StringExt.split(
                                        StringExt.trimStart(StringExt.substringBefore('?', target, target), '/'),
                                        new char[]{'/'}, 0, 6);
                                ArrayList<String> segments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rawSegments, 10));
                                for (String rawSegment : (Iterable<String>) rawSegments) {
                                    // Each segment is URL-decoded as UTF-8, so "%20" and "+"
                                    // become spaces. A malformed escape throws
                                    // IllegalArgumentException, which ends the request silently.
                                    segments.add(URLDecoder.decode(rawSegment, "UTF-8"));
                                }
                                // The first decoded segment must equal RecordingServer.sessionId,
                                // or the answer is 404.
                                if (segments.size() < 2 || !Objects.equals(segments.get(0), RecordingServer.sessionId)) {
                                    RecordingServer.sendError(outputStream, 404);
                                    break request;
                                }
                                // Every method other than HEAD is answered with a body here,
                                // because this branch does not check the method.
                                boolean headOnly = method.equals("HEAD");
                                // Routes are chosen by segment count, and the checks run in this
                                // order. For example, "/sid/rec42.m3u8" builds the master playlist
                                // of recording "rec42". The ".m3u8" test is case-sensitive.
                                if (segments.size() == 2 && StringExt.endsWith(segments.get(1), ".m3u8", false)) {
                                    Recording recording = RecordingRepository.findRecording(StringExt.removeSuffix(segments.get(1), ".m3u8"));
                                    if (recording == null) {
                                        RecordingServer.sendError(outputStream, 404);
                                        break request;
                                    }
                                    RecordingServer.sendPlaylist(outputStream, headOnly, RecordingServer.buildMasterPlaylist(recording));
                                } else if (segments.size() == 3 && StringExt.endsWith(segments.get(2), ".m3u8", false)) {
                                    Recording recording = RecordingRepository.findRecording(segments.get(1));
                                    if (recording == null) {
                                        RecordingServer.sendError(outputStream, 404);
                                        break request;
                                    }
                                    String playlist = RecordingServer.buildMediaPlaylist(recording,
                                            StringExt.removeSuffix(segments.get(2), ".m3u8"));
                                    if (playlist == null) {
                                        RecordingServer.sendError(outputStream, 404);
                                        break request;
                                    }
                                    RecordingServer.sendPlaylist(outputStream, headOnly, playlist);
                                } else if (segments.size() == 4 && Objects.equals(segments.get(2), "f")) {
                                    Recording recording = RecordingRepository.findRecording(segments.get(1));
                                    if (recording == null) {
                                        RecordingServer.sendError(outputStream, 404);
                                        break request;
                                    }
                                    RecordingServer.writeFileRange(outputStream, headOnly, recording, segments.get(3),
                                            rangeStart, rangeEnd);
                                } else if (segments.size() == 2) {
                                    String fileName = segments.get(1);
                                    Recording recording = RecordingRepository.findRecording(
                                            StringExt.substringBeforeLast('.', fileName, fileName));
                                    if (recording == null) {
                                        RecordingServer.sendError(outputStream, 404);
                                        break request;
                                    }
                                    RecordingServer.serveLiveStream(outputStream, headOnly, recording, rangeStart,
                                            StringExt.contains(target, "live=1", false));
                                } else {
                                    RecordingServer.sendError(outputStream, 404);
                                }
                            } catch (SocketException e) {
                                // the client went away
                            } catch (Exception e) {
                                // the request failed; the socket is closed below
                            }
                        } catch (Throwable t) {
                            // Same as the cast branch: close, attach any close failure, rethrow.
                            CloseableKt.closeFinally(clientSocket, t);
                            throw t;
                        }
                        CloseableKt.closeFinally(clientSocket, null);
                        return;
                    }
                    clientSocket.close();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow returns RuntimeException so this line can use throw and satisfy the
            // compiler, but rethrow itself always throws.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
