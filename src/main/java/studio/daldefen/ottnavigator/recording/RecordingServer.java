/*
 * Serves recordings to a local player over HTTP bound to the loopback interface, building the URLs
 * that point at it and producing each kind of response body. getUrl starts the listener socket
 * once and hands it to a daemon thread, and the static writers below produce the responses that
 * reach the player. Plain recordings are streamed as one growing byte stream across numbered part
 * files, while playlist recordings get an HLS master playlist plus per-track media playlists built
 * from idx files. Every response closes the connection, and HEAD requests get headers only.
 */
package studio.daldefen.ottnavigator.recording;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.io.ByteStreamsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import unnamed.CharUtils;
import unnamed.Charsets;
import unnamed.CollectionUtils;
import unnamed.ServerRunnable;
import unnamed.LineMapper;
import unnamed.LineMerger;
import unnamed.MultiValueMap;
import unnamed.Objects2;
import unnamed.Storage;
import unnamed.StringExt;
import unnamed.StringTake;
import unnamed.Strings2;

// Локальный HTTP-сервер для воспроизведения записей
public final class RecordingServer {

    public static final RecordingServer INSTANCE = new RecordingServer();

    /**
     * Random 16-character token, the first 16 hex digits of a UUID with its dashes removed,
     * generated once per process and placed as the first path segment of every URL that getUrl
     * returns.
     */
    public static final String sessionId = StringTake.take(16, Strings2.replace(UUID.randomUUID().toString(), "-", "", false));

    /**
     * Incremental parse state for the idx file of a track that is still recording: offset counts
     * idx bytes already consumed and segments holds every line parsed from them.
     */
    public static final class PlaylistState {
        public long offset;
        public final ArrayList<LineMerger.Line> segments;

        public PlaylistState() {
            this(null);
        }

        public PlaylistState(Object unused) {
            ArrayList<LineMerger.Line> list = new ArrayList<>();
            offset = 0L;
            segments = list;
        }
    }
    /**
     * Keyed by "<id>/<type>", for example "abc/v"; holds the PlaylistState of active recordings
     * and is given null once a recording is finished.
     */
    public static final MultiValueMap<String, PlaylistState> entryCache = new MultiValueMap<>(3);
    /**
     * Volatile so the check in getUrl sees a socket that another thread has just published;
     * created and replaced only inside the synchronized block.
     */
    public static volatile ServerSocket serverSocket;


    public final String getUrl(Recording recording, boolean timeshift) {
        try {
            int port;
            // Locking on the instance keeps two concurrent callers from each opening a socket and
            // starting a second server thread.
            synchronized (this) {
                ServerSocket socket = serverSocket;
                if (socket == null || socket.isClosed()) {
                    // Port 0 lets the system pick a free port, with a backlog of 16 pending
                    // connections; it is recreated if the previous socket was closed.
                    socket = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
                    serverSocket = socket;
                    // Daemon thread, so the accept loop does not keep the process alive on its
                    // own.
                    Thread thread = new Thread(new ServerRunnable(socket, 1), "rec-server");
                    thread.setDaemon(true);
                    thread.start();
                }
                port = socket.getLocalPort();
            }
            // Playlist recordings resolve to "<id>.m3u8", others to "<id>.<videoExtension>"; the
            // "?live=1" query is added only for timeshift on the non-playlist form.
            return recording.usePlaylist
                ? ("http://127.0.0.1:" + port + "/" + sessionId + "/" + recording.id + ".m3u8")
                : ("http://127.0.0.1:" + port + "/" + sessionId + "/" + recording.id + "." + recording.videoExtension + (timeshift ? "?live=1" : ""));
        } catch (Throwable e) {
            // Any failure, including the checked IOException from socket creation, leaves as the
            // original exception without being wrapped.
            throw rethrow(e);
        }
    }

    // Пробрасывает проверяемое исключение без объявления в throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the checked exception escapes without a
        // throws clause; the RuntimeException return type only lets callers write "throw
        // rethrow(e)" so the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Answers a single-file request with an optional byte range; 404 covers a missing path, key,
     * file, or a name containing "/" or "..", which keeps requests inside the recording's own
     * entry.
     */
    public static void writeFileRange(OutputStream out, boolean headOnly, Recording recording,
                                      String filename, Long rangeStart, Long rangeEnd) throws IOException {
        String sp = recording.storagePath;
        if (sp == null) { sendError(out, 404); return; }
        String key = recording.key;
        if (key == null) { sendError(out, 404); return; }
        if (StringExt.containsChar(filename, '/') || StringExt.contains(filename, "..", false)) { sendError(out, 404); return; }

        Storage storage = RecordingStorage.getStore(sp);
        long total = storage.getEntrySize(key, filename);
        if (total < 0) { sendError(out, 404); return; }

        long start = rangeStart != null ? rangeStart : 0;
        // The end is clamped to the last byte: with total 1000, rangeStart 100 and no rangeEnd,
        // end is 999 and contentLength is 900, sent as "bytes 100-999/1000".
        long end = Math.min(rangeEnd != null ? rangeEnd : total - 1, total - 1);
        // An empty file (total 0) gives end -1, so even a request without a range is answered with
        // 416.
        if (start > end) { sendError(out, 416); return; }
        long contentLength = end - start + 1;

        String ct = Strings2.endsWith(filename, ".mp4", false) ? "video/mp4"
            : Strings2.endsWith(filename, ".aac", false) ? "audio/aac" : "video/mp2t";

        StringBuilder sb = new StringBuilder();
        // 206 is chosen only by the presence of rangeStart; an end-only range still yields 200
        // with a length clamped to rangeEnd.
        sb.append(rangeStart != null ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        sb.append("Content-Type: ").append(ct).append("\r\n");
        sb.append("Content-Length: ").append(contentLength).append("\r\n");
        sb.append("Accept-Ranges: bytes\r\n");
        if (rangeStart != null) sb.append("Content-Range: bytes ").append(start).append('-').append(end).append('/').append(total).append("\r\n");
        sb.append("Connection: close\r\n\r\n");
        out.write(sb.toString().getBytes(Charsets.UTF_8));
        if (headOnly) return;

        try (InputStream s = storage.openInputStream(start, key, filename)) {
            byte[] buf = new byte[65536];
            long remaining = contentLength;
            int n;
            // Each read is capped at the bytes still owed, so no more than contentLength bytes are
            // written even if the file has grown; an early end of stream simply stops the loop.
            while (remaining > 0 && (n = s.read(buf, 0, (int) Math.min(65536, remaining))) >= 0) {
                out.write(buf, 0, n);
                remaining -= n;
            }
        }
        out.flush();
    }

    /**
     * Master playlist with one video variant at "<id>/v.m3u8" and, when an audio extension exists,
     * an audio rendition group "a" at "<id>/a.m3u8".
     */
    public static String buildMasterPlaylist(Recording recording) {
        long durationMs = recording.durationMillis;
        long sizeBytes = recording.sizeBytes;
        String id = recording.id;
        // Average bits per second from size and duration: 90,000,000 bytes over 600,000 ms gives
        // 1,200,000; results are floored at 100,000, and an unknown duration uses 2,000,000.
        long bandwidth = durationMs > 0
            ? Math.max(sizeBytes * 8000L / durationMs, 100_000L) : 2_000_000L;

        boolean hasAudio = recording.audioExtension != null;
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-INDEPENDENT-SEGMENTS\n");
        if (hasAudio) {
            sb.append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"audio\",DEFAULT=YES,AUTOSELECT=YES,URI=\"")
              .append(id).append("/a.m3u8\"\n");
        }
        sb.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(bandwidth).append(hasAudio ? ",AUDIO=\"a\"" : "").append("\n")
          .append(id).append("/v.m3u8\n");
        return sb.toString();
    }

    /**
     * Строит HLS media playlist по idx-файлу дорожки ("v" — видео, иначе аудио).
     */
    public static String buildMediaPlaylist(Recording recording, String type) {
        List list = null;

        String sp = recording.storagePath;
        if (sp != null) {
            String key = recording.key;
            if (key != null) {
                Storage storage = RecordingStorage.getStore(sp);
                String cacheKey = recording.id + "/" + type;
                try {
                    // Whether the recording is active is read from the repository's current copy,
                    // not from the passed object, which may be stale.
                    Recording current = RecordingRepository.findRecording(recording.id);
                    Recording.RecordingState state = current != null ? current.state : null;
                    if (state != null && state.active) {
                        // Активная запись — дочитываем idx с последней обработанной позиции
                        PlaylistState st = entryCache.getOrPut(cacheKey, PlaylistState::new);
                        // Locks the shared state so two concurrent playlist requests do not read
                        // the same tail twice and append duplicate segments.
                        synchronized (st) {
                            String fname = RecordingStorage.getIndexName(type);
                            String newBuf;
                            try (InputStream s = storage.openInputStream(st.offset, key, fname)) {
                                // ISO-8859-1 maps each byte to exactly one char, so character
                                // positions below equal byte positions and can be added to the
                                // byte offset.
                                newBuf = new String(ByteStreamsKt.readBytes(s), Charsets.ISO_8859_1);
                            }
                            // Разбираем только завершённые строки
                            int parsedLength = StringExt.lastIndexOf(newBuf, '\n', 0, 6) + 1;
                            // parsedLength is 0 when no newline was read yet; a partial last line
                            // stays unconsumed and is reread on the next request.
                            if (parsedLength > 0) {
                                String toParse = newBuf.substring(0, parsedLength);
                                CollectionUtils.addAll(st.segments, (Iterable) SequencesKt.toList(SequencesKt.mapNotNull(StringsKt.lineSequence(toParse), new LineMapper())));
                                st.offset += parsedLength;
                            }
                            // Copied under the lock so later appends by another request cannot
                            // change the list being rendered.
                            list = new ArrayList<>(st.segments);
                        }
                    } else {
                        // Запись завершена — читаем весь idx разом
                        entryCache.put(cacheKey, null);
                        try (InputStream s = storage.openInputStream(0L, key, RecordingStorage.getIndexName(type))) {
                            String content = new String(ByteStreamsKt.readBytes(s), Charsets.UTF_8);
                            list = SequencesKt.toList(SequencesKt.mapNotNull(StringsKt.lineSequence(content), new LineMapper()));
                        }
                    }
                } catch (Exception e) {
                    // Any read or parse failure makes the method return null, as does a missing
                    // path, key, or track extension.
                    list = null;
                }
            }
        }

        if (list == null) return null;
        // "v" selects the video extension; any other type uses the audio extension.
        String suffix = Objects2.equals(type, "v") ? recording.videoExtension : recording.audioExtension;
        if (suffix == null) return null;

        Recording r = RecordingRepository.findRecording(recording.id);
        boolean isActive = r != null && r.state != null && r.state.active;

        Long maxDuration = null;
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            maxDuration = ((LineMerger.Line) iterator.next()).duration;
            while (iterator.hasNext()) {
                Long duration = ((LineMerger.Line) iterator.next()).duration;
                if (maxDuration.compareTo(duration) < 0) maxDuration = duration;
            }
        }
        // Target duration is the longest segment rounded up to whole seconds: 4500 ms gives 5; an
        // empty list defaults to 2000 ms, giving 2; values are clamped to at least 1.
        long targetDuration = ((maxDuration != null ? maxDuration : 2000L) + 999L) / 1000L;
        if (targetDuration < 1) targetDuration = 1;

        StringBuilder sb = new StringBuilder();
        sb.append("#EXTM3U\n")
          .append("#EXT-X-VERSION:7\n")
          .append("#EXT-X-TARGETDURATION:").append(targetDuration).append("\n")
          .append("#EXT-X-MEDIA-SEQUENCE:0\n")
          .append("#EXT-X-PLAYLIST-TYPE:").append(isActive ? "EVENT" : "VOD").append("\n");
        String encryptionKey = recording.encryptionKey;
        if (encryptionKey != null) {
            // Takes the text before the first ':' and parses its first 32 hex digits as 16 bytes,
            // which are sent Base64-encoded inside a data URI of the key tag.
            String keyStr = StringExt.substringBeforeChar(':', encryptionKey, encryptionKey);
            if (keyStr != null) {
                byte[] ivBytes = new byte[16];
                for (int i = 0; i < 16; i++) {
                    int from = i * 2;
                    String hex = keyStr.substring(from, from + 2);
                    kotlin.text.CharsKt.checkRadix(16);
                    ivBytes[i] = (byte) Integer.parseInt(hex, 16);
                }
                String base64Key = Base64.encodeToString(ivBytes, Base64.NO_WRAP);
                sb.append("#EXT-X-KEY:METHOD=SAMPLE-AES-CTR,")
                  .append("KEYFORMAT=\"urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e\",")
                  .append("KEYFORMATVERSIONS=\"1\",")
                  .append("URI=\"data:text/plain;base64,").append(base64Key).append("\"\n");
            }
        }

        // Segment URIs are relative to the playlist URL, under "f/", and address byte ranges
        // inside the part or audio files.
        for (LineMerger.Line line : (List<LineMerger.Line>) list) {
            String fname = RecordingStorage.segmentFileName(line.part, type, suffix);
            String uri = "f/" + fname;

            // An 'I' flag emits the range as the EXT-X-MAP initialization section instead of a
            // media segment.
            if (StringExt.containsChar(line.flags, 'I')) {
                sb.append("#EXT-X-MAP:URI=\"").append(uri).append("\",BYTERANGE=\"")
                  .append(line.length).append('@').append(line.offset).append("\"\n");
            } else {
                // A 'D' flag inserts a discontinuity marker before the segment.
                if (StringExt.containsChar(line.flags, 'D')) {
                    sb.append("#EXT-X-DISCONTINUITY\n");
                }
                sb.append("#EXTINF:")
                  .append(String.format(Locale.US, "%.3f", new Object[]{line.duration / 1000.0}))
                  .append(",\n#EXT-X-BYTERANGE:").append(line.length).append('@').append(line.offset)
                  .append("\n").append(uri).append("\n");
            }
        }

        // Active recordings are published as EVENT playlists without an end marker so players keep
        // reloading them.
        if (!isActive) {
            sb.append("#EXT-X-ENDLIST\n");
        }

        return sb.toString();
    }

    /**
     * Streams the numbered part files as one continuous body, following growth of the current part
     * and new parts while the recording is active.
     */
    public static void serveLiveStream(OutputStream out, boolean headOnly, Recording recording,
                                       Long seekStart, boolean defaultToLive) throws IOException, InterruptedException {
        String sp = recording.storagePath;
        String ext = recording.videoExtension;
        String id = recording.id;
        if (sp == null) { sendError(out, 404); return; }
        String key = recording.key;
        if (key == null) { sendError(out, 404); return; }

        Storage storage = RecordingStorage.getStore(sp);

        // Перебираем part01 → part02 → ... до первой несуществующей части
        ArrayList<Long> partSizes = new ArrayList<>();
        // Probing stops at the first part whose size is negative, so a gap in numbering hides all
        // later parts.
        for (int pi = 1; ; pi++) {
            long sz = storage.getEntrySize(key, getPartName(recording, pi));
            if (sz < 0) break; // part не существует – конец последовательности
            partSizes.add(sz);
        }
        if (partSizes.isEmpty()) { sendError(out, 404); return; }

        Recording r = RecordingRepository.findRecording(id);
        boolean isActive = r != null && r.state != null && r.state.active;

        long totalSize = 0;
        for (long s : partSizes) totalSize += s;

        // Content-Type по расширению файлов (TS или MP4)
        String contentType = Objects2.equals(ext, "mp4") ? "video/mp4" : "video/mp2t";

        long startOffset;
        if (seekStart != null) {
            startOffset = seekStart;
        } else if (defaultToLive && isActive) {
            long offset = 0;
            for (long s : CollectionUtils.dropLast(partSizes, 1)) offset += s;
            // Для TS начинаем примерно за 3 МБ до конца последней части
            if (Objects2.equals(ext, "ts")) {
                long lastPartSize = CollectionUtils.last(partSizes);
                long targetOffset = Math.max(0, lastPartSize - 3145728L);
                // Округляем до 188.
                offset += (targetOffset / 188) * 188;
            }
            // TS example: parts of 10,000,000 and 5,000,000 bytes give 5,000,000 - 3,145,728 =
            // 1,854,272 aligned down to 188-byte packets as 1,854,244, so the stream starts at
            // 11,854,244.
            startOffset = offset;
        } else {
            startOffset = 0;
        }

        StringBuilder sb = new StringBuilder();
        // A growing recording has no known length, so no Content-Length, Content-Range or
        // Accept-Ranges is sent and the body ends when the connection closes.
        if (isActive) {
            sb.append(seekStart != null ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        } else {
            // For a finished recording a start at or past the end is refused with 416.
            if (startOffset >= totalSize && totalSize > 0) {
                sendError(out, 416);
                return;
            }
            long contentLength = totalSize - startOffset;

            sb.append(seekStart != null ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
            sb.append("Content-Length: ").append(contentLength).append("\r\n");
            if (seekStart != null) {
                sb.append("Content-Range: bytes ").append(startOffset).append('-').append(totalSize - 1).append('/').append(totalSize).append("\r\n");
            }
            sb.append("Accept-Ranges: bytes\r\n");
        }
        sb.append("Content-Type: ").append(contentType).append("\r\n");
        sb.append("Connection: close\r\nCache-Control: no-store\r\n\r\n");
        out.write(sb.toString().getBytes(Charsets.UTF_8));
        if (headOnly) return;

        // Maps the global start offset to a part: sizes 100, 50, 30 and start 170 give part 3 at
        // offset 20; the last part absorbs any remainder.
        long partOffset = startOffset;
        int partIdx = 1;
        for (long size : partSizes) {
            if (partOffset < size || partIdx == partSizes.size()) break;
            partOffset -= size;
            partIdx++;
        }
        byte[] buf = new byte[128 * 1024];
        InputStream input = storage.openInputStream(partOffset, key, getPartName(recording, partIdx));
        long sent = startOffset;
        long partStart = sent - partOffset; // позиция начала текущего part в выходном потоке
        try {
            while (true) {
                int n = input.read(buf);
                if (n > 0) {
                    out.write(buf, 0, n);
                    sent += n;
                    continue;
                }
                // EOF — проверяем: есть ли новые байты в текущем part?
                long currentPartSize = storage.getEntrySize(key, getPartName(recording, partIdx));
                long offset = sent - partStart;
                if (currentPartSize > offset) {
                    // Появились новые данные — переоткрываем поток с актуального offset
                    input.close();
                    input = storage.openInputStream(offset, key, getPartName(recording, partIdx));
                    continue;
                }

                // Moves to the next part only once it exists and the current one is read to its
                // current size; partStart then marks where the new part begins in the output.
                int nextIdx = partIdx + 1;
                if (storage.getEntrySize(key, getPartName(recording, nextIdx)) >= 0) {
                    // Следующий part появился — переключаемся, когда текущий дочитан
                    if (storage.getEntrySize(key, getPartName(recording, partIdx)) <= offset) {
                        input.close();
                        input = storage.openInputStream(0L, key, getPartName(recording, nextIdx));
                        partStart = sent;
                        partIdx = nextIdx;
                    }
                } else {
                    // Следующего part'а ещё нет: пока запись активна — ждём, иначе завершаем поток
                    Recording current = RecordingRepository.findRecording(id);
                    // While the repository still reports the recording active, waits 500 ms and
                    // polls again; otherwise the stream ends once the current part is fully sent.
                    if (current != null && current.state.active) {
                        Thread.sleep(500L);
                    } else if (storage.getEntrySize(key, getPartName(recording, partIdx)) <= offset) {
                        out.flush();
                        break;
                    }
                }
            }
        } finally {
            try { input.close(); } catch (Exception ignored) {}
        }
    }

    /**
     * The extension is taken from the repository's current copy when it has one, falling back to
     * the passed recording's.
     */
    public static final String getPartName(Recording recording, int part) {
        Recording state = RecordingRepository.findRecording(recording.id);
        String videoExt;
        if (state == null || (videoExt = state.videoExtension) == null) {
            videoExt = recording.videoExtension;
        }
        return RecordingStorage.partFileName(part, videoExt);
    }

    /**
     * Content-Length counts UTF-8 bytes of the body, not characters; HEAD requests get the header
     * only.
     */
    public static void sendPlaylist(OutputStream out, boolean headOnly, String content) throws IOException {
        byte[] body = content.getBytes(Charsets.UTF_8);
        String header = "HTTP/1.1 200 OK\r\n"
            + "Content-Type: application/vnd.apple.mpegurl\r\n"
            + "Content-Length: " + body.length + "\r\n"
            + "Connection: close\r\n"
            + "Cache-Control: no-store\r\n\r\n";
        out.write(header.getBytes(Charsets.UTF_8));
        if (!headOnly) out.write(body);
    }

    public static void sendError(OutputStream out, int code) throws IOException {
        // Status line with the placeholder reason "X" and an empty body.
        String body = "HTTP/1.1 " + code + " X\r\nContent-Length: 0\r\nConnection: close\r\n\r\n";
        out.write(body.getBytes(Charsets.UTF_8));
    }

    /**
     * Reads bytes up to '\n', casting each byte to a char and stripping trailing '\r'; returns
     * null once more than 8192 characters pile up without a newline.
     */
    public static String readLine(BufferedInputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') return StringExt.trimEnd(sb.toString(), '\r');
            if (sb.length() > 8192) return null;
            sb.append((char) c);
        }
        // End of stream returns a partial last line, or null when nothing was read.
        return sb.length() > 0 ? sb.toString() : null;
    }

}
