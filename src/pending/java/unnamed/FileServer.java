package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The local HTTP server of the storage folders (SMB shares, WebDAV servers): a GET or HEAD of
 * /rootSegment/folderId/path answers the file of that folder, whole or the asked byte range, so
 * that players and image loaders read them by URL. Each connection is read by DispatchTask7 (kind
 * 4), which parses the request and calls back here. It listens on this machine only.
 */
public final class FileServer {
    public static final FileServer INSTANCE = new FileServer();
    /** First segment of every served path; a request without it is refused. */
    public static final String rootSegment = UUID.randomUUID().toString().replace("-", "");
    /** The folders served, by their id. */
    public static final ConcurrentHashMap<Integer, MediaFolder> folders = new ConcurrentHashMap<>();
    /** Folder id to its folder, or null for an unknown id. */
    public static volatile Action1<Integer, MediaFolder> resolver = folders::get;
    private static ServerSocket serverSocket;

    private FileServer() {
    }

    /** Starts listening (once) and returns the address under which the folder's files are served. */
    public static synchronized String folderUrl(int folderId) throws IOException {
        if (serverSocket == null || serverSocket.isClosed()) {
            ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            serverSocket = socket;
            Thread thread = new Thread(() -> {
                while (!socket.isClosed()) {
                    Socket client;
                    try {
                        client = socket.accept();
                    } catch (IOException e) {
                        return;
                    }
                    Thread handler = new Thread(new DispatchTask7(4, client), "file-client");
                    handler.setDaemon(true);
                    handler.start();
                }
            }, "file-server");
            thread.setDaemon(true);
            thread.start();
        }
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + rootSegment + "/" + folderId + "/";
    }

    /** One header line without its line end; null at the end of the stream before any byte. */
    public static String readLine(BufferedInputStream input) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = input.read()) != -1 && b != '\n') {
            if (line.size() < 8192) {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        String text = new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    /** An answer with no body. */
    public static void sendStatus(OutputStream output, int code) throws IOException {
        writeHead(output, code, "Content-Length: 0\r\n");
        output.flush();
    }

    /**
     * Answers the file at path in folder: the bytes from start to end (inclusive), or the last
     * suffix bytes, or all of it when no range was asked; a HEAD gets the headers only.
     */
    public static void sendFile(OutputStream output, boolean head, MediaFolder folder, String path, Long start, Long end, Long suffix) throws IOException {
        long length = folder.getPathLength(path);
        if (length < 0) {
            sendStatus(output, 404);
            return;
        }
        boolean ranged = start != null || suffix != null;
        long first;
        long last;
        if (suffix != null) {
            first = Math.max(0L, length - suffix);
            last = length - 1;
        } else {
            first = start != null ? start : 0L;
            last = end != null ? Math.min(end, length - 1) : length - 1;
        }
        if (ranged && (first >= length || first > last)) {
            writeHead(output, 416, "Content-Range: bytes */" + length + "\r\nContent-Length: 0\r\n");
            output.flush();
            return;
        }
        long count = Math.max(0L, last - first + 1);
        String type = URLConnection.guessContentTypeFromName(path);
        StringBuilder headers = new StringBuilder()
                .append("Content-Type: ").append(type != null ? type : "application/octet-stream").append("\r\n")
                .append("Accept-Ranges: bytes\r\n")
                .append("Content-Length: ").append(count).append("\r\n");
        if (ranged) {
            headers.append("Content-Range: bytes ").append(first).append('-').append(last).append('/').append(length).append("\r\n");
        }
        writeHead(output, ranged ? 206 : 200, headers.toString());
        if (!head && count > 0) {
            try (InputStream input = folder.openPathAt(first, path)) {
                byte[] buffer = new byte[65536];
                long left = count;
                int read;
                while (left > 0 && (read = input.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                    output.write(buffer, 0, read);
                    left -= read;
                }
            }
        }
        output.flush();
    }

    private static void writeHead(OutputStream output, int code, String headers) throws IOException {
        String reason = code == 200 ? "OK" : code == 206 ? "Partial Content" : code == 404 ? "Not Found" : code == 416 ? "Range Not Satisfiable" : "Error";
        String head = "HTTP/1.1 " + code + " " + reason + "\r\n" + headers + "Connection: close\r\n\r\n";
        output.write(head.getBytes(StandardCharsets.ISO_8859_1));
    }
}
