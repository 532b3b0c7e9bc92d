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

public final class SocketHandler implements Runnable {
    public final Socket socket;
    public final int code;


    public SocketHandler(Socket socket, int code) {
        this.code = code;
        this.socket = socket;
    }


    @Override
    public final void run() {
        try {
            switch (code) {
                case 0: {
                    // cast server request
                    Socket clientSocket = socket;
                    request: {
                        try {
                            try {
                                clientSocket.setSoTimeout(30000);
                                clientSocket.setTcpNoDelay(true);
                                BufferedInputStream stream = new BufferedInputStream(clientSocket.getInputStream());
                                String requestLine = CastHttpServer.readLine(stream);
                                if (requestLine == null) {
                                    break request;
                                }
                                HashMap<String, String> headers = new HashMap<>();
                                while (true) {
                                    String line = CastHttpServer.readLine(stream);
                                    if (line == null || line.length() == 0) {
                                        break;
                                    }
                                    String headerName = StringExt.trim(StringExt.substringBefore(':', line, line)).toString()
                                            .toLowerCase(Locale.ROOT);
                                    if (headerName.length() > 0) {
                                        headers.put(headerName, StringExt.trim(StringExt.substringAfter(':', line, "")).toString());
                                    }
                                }
                                List parts = StringExt.split(requestLine, new char[]{' '}, 0, 6);
                                String method = (String) ListExt.getOrNull(0, parts);
                                if (method == null) {
                                    break request;
                                }
                                String target = (String) ListExt.getOrNull(1, parts);
                                if (target == null) {
                                    break request;
                                }
                                String path = StringExt.substringBefore('?', target, target);
                                if (path == null) {
                                    break request;
                                }
                                OutputStream outputStream = clientSocket.getOutputStream();
                                List segments = StringExt.split(StringExt.trimStart(path, '/'), new char[]{'/'}, 0, 6);
                                CastHttpServer.Session session = CastHttpServer.session;
                                if (method.equals("OPTIONS")) {
                                    CastHttpServer.sendStatus(outputStream, 204);
                                    break request;
                                }
                                if (segments.size() < 2 || !Equality.areEqual(segments.get(0), CastHttpServer.pathPrefix)
                                        || session == null) {
                                    CastHttpServer.sendStatus(outputStream, 404);
                                    break request;
                                }
                                String fileName = (String) segments.get(1);
                                if (!Equality.areEqual(StringExt.substringBefore('.', fileName, fileName), session.id)) {
                                    CastHttpServer.sendStatus(outputStream, 404);
                                    break request;
                                }
                                if (!method.equals("GET") && !method.equals("HEAD")) {
                                    CastHttpServer.sendStatus(outputStream, 405);
                                    break request;
                                }
                                boolean headOnly = method.equals("HEAD");
                                CastHttpServer.activeSockets.add(clientSocket);
                                try {
                                    CastResource resource = session.resource;
                                    if (resource instanceof CastResource.Direct) {
                                        CastHttpServer.serveDirect(outputStream, headOnly, session,
                                                (CastResource.Direct) resource);
                                    } else if (resource instanceof CastResource.Ranged) {
                                        CastHttpServer.serveRanged(outputStream, headOnly, session,
                                                (CastResource.Ranged) resource, headers.get("range"));
                                    } else if (resource instanceof CastResource.Hls) {
                                        if (segments.size() >= 4 && Equality.areEqual(segments.get(2), "")) {
                                            CastHttpServer.serveHls(outputStream, headOnly, session,
                                                    (String) segments.get(3), headers.get("range"), false);
                                        } else {
                                            SegmentRef segment = session.source.playlist.segmentAt(0L);
                                            if (segment == null) {
                                                CastHttpServer.sendStatus(outputStream, 404);
                                            } else {
                                                session.sequence = segment.sequence;
                                                CastHttpServer.serveHls(outputStream, headOnly, session, segment.path,
                                                        null, true);
                                            }
                                        }
                                    } else {
                                        CastHttpServer.sendStatus(outputStream, 404);
                                    }
                                } finally {
                                    CastHttpServer.activeSockets.remove(clientSocket);
                                }
                            } catch (SocketException e) {
                                // the client went away
                            } catch (Exception e) {
                                // the request failed; the socket is closed below
                            }
                        } catch (Throwable t) {
                            CloseUtils.closeFinally(clientSocket, t);
                            throw t;
                        }
                        CloseUtils.closeFinally(clientSocket, null);
                        return;
                    }
                    clientSocket.close();
                    return;
                }
                default: {
                    // recording server request
                    Socket clientSocket = socket;
                    request: {
                        try {
                            try {
                                clientSocket.setSoTimeout(30000);
                                BufferedInputStream stream = new BufferedInputStream(clientSocket.getInputStream());
                                String requestLine = RecordingServer.readLine(stream);
                                if (requestLine == null) {
                                    break request;
                                }
                                Long rangeStart = null;
                                Long rangeEnd = null;
                                while (true) {
                                    String line = RecordingServer.readLine(stream);
                                    if (line == null || line.length() == 0) {
                                        break;
                                    }
                                    if (StringMatchUtils.startsWith(line, "Range:", true)) {
                                        String range = StringExt.substringAfter('=', line, "");
                                        rangeStart = NumberParsing.toLongOrNull(
                                                StringExt.trim(StringExt.substringBefore('-', range, range)).toString());
                                        rangeEnd = NumberParsing.toLongOrNull(
                                                StringExt.trim(StringExt.substringAfter('-', range, "")).toString());
                                    }
                                }
                                List parts = StringExt.split(requestLine, new char[]{' '}, 0, 6);
                                String method = (String) ListExt.getOrNull(0, parts);
                                if (method == null) {
                                    break request;
                                }
                                String target = (String) ListExt.getOrNull(1, parts);
                                if (target == null) {
                                    break request;
                                }
                                OutputStream outputStream = clientSocket.getOutputStream();
                                List rawSegments = StringExt.split(
                                        StringExt.trimStart(StringExt.substringBefore('?', target, target), '/'),
                                        new char[]{'/'}, 0, 6);
                                ArrayList<String> segments = new ArrayList<>(CollectionExt.collectionSizeOrDefault(rawSegments, 10));
                                for (String rawSegment : (Iterable<String>) rawSegments) {
                                    segments.add(URLDecoder.decode(rawSegment, "UTF-8"));
                                }
                                if (segments.size() < 2 || !Equality.areEqual(segments.get(0), RecordingServer.pathPrefix)) {
                                    RecordingServer.sendStatus(outputStream, 404);
                                    break request;
                                }
                                boolean headOnly = method.equals("HEAD");
                                if (segments.size() == 2 && StringMatchUtils.endsWith(segments.get(1), "", false)) {
                                    Recording recording = RecordingRepository.find(StringExt.removeSuffix(segments.get(1), ""));
                                    if (recording == null) {
                                        RecordingServer.sendStatus(outputStream, 404);
                                        break request;
                                    }
                                    RecordingServer.sendText(outputStream, headOnly, RecordingServer.playlistFor(recording));
                                } else if (segments.size() == 3 && StringMatchUtils.endsWith(segments.get(2), "", false)) {
                                    Recording recording = RecordingRepository.find(segments.get(1));
                                    if (recording == null) {
                                        RecordingServer.sendStatus(outputStream, 404);
                                        break request;
                                    }
                                    String playlist = RecordingServer.mediaPlaylistFor(recording,
                                            StringExt.removeSuffix(segments.get(2), ""));
                                    if (playlist == null) {
                                        RecordingServer.sendStatus(outputStream, 404);
                                        break request;
                                    }
                                    RecordingServer.sendText(outputStream, headOnly, playlist);
                                } else if (segments.size() == 4 && Equality.areEqual(segments.get(2), "")) {
                                    Recording recording = RecordingRepository.find(segments.get(1));
                                    if (recording == null) {
                                        RecordingServer.sendStatus(outputStream, 404);
                                        break request;
                                    }
                                    RecordingServer.sendSegment(outputStream, headOnly, recording, segments.get(3),
                                            rangeStart, rangeEnd);
                                } else if (segments.size() == 2) {
                                    String fileName = segments.get(1);
                                    Recording recording = RecordingRepository.find(
                                            StringExt.substringBeforeLast('.', fileName, fileName));
                                    if (recording == null) {
                                        RecordingServer.sendStatus(outputStream, 404);
                                        break request;
                                    }
                                    RecordingServer.sendStream(outputStream, headOnly, recording, rangeStart,
                                            StringExt.contains(target, "live=1", false));
                                } else {
                                    RecordingServer.sendStatus(outputStream, 404);
                                }
                            } catch (SocketException e) {
                                // the client went away
                            } catch (Exception e) {
                                // the request failed; the socket is closed below
                            }
                        } catch (Throwable t) {
                            CloseUtils.closeFinally(clientSocket, t);
                            throw t;
                        }
                        CloseUtils.closeFinally(clientSocket, null);
                        return;
                    }
                    clientSocket.close();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
