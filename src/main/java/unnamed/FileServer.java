package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

/**
 * Serves the files of the media library's network folders over HTTP on this machine, so that
 * players read them by address: /{rootSegment}/{source kind}/{path in the folder}. Each connection
 * is read by DispatchTask7 (kind 4), which uses these helpers: the request's lines, a bare status,
 * and a file answered whole or by the one byte range that the request names.
 */
public final class FileServer {
    public static final FileServer INSTANCE = new FileServer();
    /** The first path segment of every served address. */
    public static final String rootSegment = "netfs";
    /** The folder that a source kind names, or null: the one opened on that source, cached by its kind. */
    public static volatile Function1<Integer, MediaFolder> resolver =
            ImageUrlBuilder::find;

    private static ServerSocket serverSocket;

    private FileServer() {
    }

    /**
     * The port that the server listens on at 127.0.0.1, started on first use: each connection is
     * handed to DispatchTask7 on the "netfs-serve" threads.
     */
    public static synchronized int port() throws IOException {
        if (serverSocket == null || serverSocket.isClosed()) {
            final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            final ExecutorService connections = Executors.newCachedThreadPool(new FileServerThreadFactory());
            Thread acceptor = new FileServerThreadFactory().newThread(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket client = socket.accept();
                        connections.execute(new DispatchTask7(4, client));
                    } catch (IOException e) {
                        // a failed accept ends nothing but that connection, unless the socket closed
                    }
                }
            });
            acceptor.start();
            serverSocket = socket;
        }
        return serverSocket.getLocalPort();
    }

    /** One line of the request without its line end; null at the end of the stream. */
    public static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        if (c == -1 && line.length() == 0) {
            return null;
        }
        return line.toString();
    }

    /** An answer with the given status and no body. */
    public static void sendStatus(OutputStream out, int code) throws IOException {
        writeHead(out, code, "Connection: close\r\nContent-Length: 0\r\n");
    }

    /**
     * Answers with the file at path in folder: whole, or from start to end (both inclusive) when
     * start is given, or its last suffix bytes; head leaves the body out. A file that isn't there is
     * 404, a range outside it 416.
     */
    public static void sendFile(OutputStream out, boolean head, MediaFolder folder, String path, Long start,
                                Long end, Long suffix) throws IOException {
        long length = folder.getPathLength(path);
        if (length < 0L) {
            sendStatus(out, 404);
            return;
        }
        boolean partial = start != null || suffix != null;
        long from = 0L;
        long to = length - 1L;
        if (start != null) {
            from = start;
            if (end != null) {
                to = Math.min(end, length - 1L);
            }
        } else if (suffix != null) {
            from = Math.max(0L, length - suffix);
        }
        if (partial && (from > to || from >= length)) {
            writeHead(out, 416, "Connection: close\r\nContent-Length: 0\r\nContent-Range: bytes */" + length + "\r\n");
            return;
        }
        long count = Math.max(0L, to - from + 1L);
        String headers = "Connection: close\r\nAccept-Ranges: bytes\r\nContent-Type: application/octet-stream\r\n"
                + "Content-Length: " + count + "\r\n"
                + (partial ? "Content-Range: bytes " + from + "-" + to + "/" + length + "\r\n" : "");
        writeHead(out, partial ? 206 : 200, headers);
        if (head || count == 0L) {
            out.flush();
            return;
        }
        try (InputStream in = folder.openPathAt(from, path)) {
            byte[] buffer = new byte[64 * 1024];
            long left = count;
            while (left > 0L) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                left -= read;
            }
        }
        out.flush();
    }

    private static void writeHead(OutputStream out, int code, String headers) throws IOException {
        String reason;
        switch (code) {
            case 200: reason = "OK"; break;
            case 206: reason = "Partial Content"; break;
            case 404: reason = "Not Found"; break;
            case 416: reason = "Range Not Satisfiable"; break;
            default: reason = "Error"; break;
        }
        out.write(("HTTP/1.1 " + code + " " + reason + "\r\n" + headers + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
    }
}
