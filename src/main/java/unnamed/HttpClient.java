/*
 * Minimal HTTP/1.1 client over plain sockets that fetches device descriptions with GET. get builds
 * a request, and execute writes it through HttpMessage.writeTo and reads the answer with
 * HttpMessage.readFrom. The open socket in connection is shared between calls. execute reuses it
 * while the endpoint matches and both sides allow keep-alive, and disconnect clears it. A failed
 * reuse is retried once on a fresh socket. Redirects are followed on a separate non-keep-alive
 * client, up to two deep.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import android.os.Build;

public final class HttpClient {
  /**
   * Decides the Connection header that get sends and whether execute keeps the socket afterwards.
   * execute sets it to false after a failed reuse, so from then on this client closes after each
   * response.
   */
  public boolean keepAlive;
  /**
   * Socket kept between calls. connect sets it, disconnect sets it to null, and execute opens a
   * new one whenever it is null.
   */
  public SocketConnection connection;
  /**
   * Local address of the socket that connect opened last; disconnect leaves it as it is.
   */
  public InetAddress localAddress;

  public HttpClient(boolean keepAlive) {
    this.keepAlive = keepAlive;
  }

  public final void disconnect() {
    SocketConnection conn = this.connection;
    if (conn != null) {
      try {
        conn.socket.close();
      } catch (IOException e) {
        // closing errors are ignored
      }
    }

    // Cleared even when close fails, so the next execute opens a new socket instead of reusing a
    // broken one.
    this.connection = null;
  }

  /**
   * Redirects are followed inside execute, so a 301 that leads to a 200 counts as success here.
   * Any non-200 answer, or a 200 with no body read, is logged with the full request and response
   * and yields null.
   */
  public final HttpResponse get(URL url) throws IOException {
    HttpRequest.Builder builder = new HttpRequest.Builder(0);
    // The builder is the message's start-line owner, so the request line written is the builder's
    // method and path.
    HttpMessage message = new HttpMessage(builder, null);
    HttpRequest req = new HttpRequest(builder, message);
    builder.method = "GET";
    // Fills in the address, port, path and Host header. Throws IOException for a non-http URL, and
    // also when the host does not resolve.
    req.setUrl(url);
    req.setHeader("User-Agent", HttpDefaults.USER_AGENT);
    req.setHeader("Connection", this.keepAlive ? "keep-alive" : "close");
    HttpResponse resp = this.execute(req, 0);
    HttpResponse.Status status = resp.status;
    HttpMessage headers = resp.headers;
    // getBody is non-null only when body bytes were read. A 200 with no Content-Length and no
    // chunking on a kept-alive connection reads no body, so it also returns null here.
    if (status.code == HttpStatus.Code.HTTP_OK && headers.getBody() != null) return resp;
    else {
      android.util.Log.d("HttpClient", (String) new RequestResponseDump(resp, req).invoke());
      return null;
    }
  }

  /** The body of a successful GET of url; anything else is an I/O error. */
  public final byte[] downloadBinary(URL url) throws IOException {
    HttpResponse resp = get(url);
    if (resp == null) {
      throw new IOException("download error: " + url);
    }
    // get only returns responses whose body bytes are set, so this is the received body, possibly
    // of length 0.
    return resp.headers.body.readBytes();
  }

  /**
   * Opens a new socket to the request's address and port and stores it as the connection. It does
   * not close a previous one; execute disconnects first when the endpoint differs.
   */
  public final SocketConnection connect(HttpRequest req) throws IOException {
    Socket socket = new Socket();
    InetAddress inetAddress = req.address;
    // address is set by setUrl. Without it the message goes to Diagnostics.fail and null is
    // returned.
    if (inetAddress == null) {
      String msg = "address must be set";
      Diagnostics.fail(msg);
      return null;
    } else {
      InetSocketAddress socketAddress = new InetSocketAddress(inetAddress, req.port);
      int timeout = HttpDefaults.TIMEOUT_MS;
      socket.connect(socketAddress, timeout);
      // The same 5000 ms limit applies to every read, so a silent device causes
      // SocketTimeoutException, an IOException, instead of blocking.
      socket.setSoTimeout(timeout);
      this.localAddress = socket.getLocalAddress();
      return this.connection = new SocketConnection(socket);
    }
  }

  /**
   * redirectCount is the number of redirects already followed; callers start at 0.
   */
  public final HttpResponse execute(HttpRequest req, int redirectCount) throws IOException {
    SocketConnection current = this.connection;
    Socket socket;
    // drop a connection that is closed or points to another endpoint
    if (current == null || !(socket = current.socket).isConnected()
        || !Objects2.equal(socket.getInetAddress(), req.address) || socket.getPort() != req.port) {
      // For example, a request to another port of the same host closes the kept socket.
      // isConnected stays true after the peer closes, so such a socket passes this check, and its
      // failure is handled by the retry below.
      this.disconnect();
    }

    HttpResponse resp;
    try {
      SocketConnection existing = this.connection;
      // No reusable socket, so a fresh one is opened. Failures go straight to the outer catch
      // without a retry.
      if (existing == null) {
        SocketConnection conn = connect(req);
        req.writeTo(conn.output);
        resp = HttpResponse.Factory.create();
        resp.headers.readFrom(conn.input);
      } else {
        try {
          req.writeTo(existing.output);
          resp = HttpResponse.Factory.create();
          resp.headers.readFrom(existing.input);
        } catch (IOException e) {
          // the kept-alive connection failed, retry once on a fresh one
          new ReconnectMessage(0, e);
          // The retry sits outside the inner try, so it happens at most once. Its failure reaches
          // the outer catch.
          this.keepAlive = false;
          this.disconnect();
          SocketConnection conn = connect(req);
          req.writeTo(conn.output);
          resp = HttpResponse.Factory.create();
          resp.headers.readFrom(conn.input);
        }
      }
    } catch (IOException e) {
      // Every failure, including the retry's, closes the socket before rethrowing, so the next
      // call starts on a new connection.
      this.disconnect();
      throw e;
    }

    // The socket is kept only when both allow it. For example, an HTTP/1.1 answer without a
    // Connection header keeps it, and "Connection: close" drops it.
    if (!this.keepAlive || !resp.headers.isKeepAlive()) {
      this.disconnect();
    }

    // Ordinals 11, 12, 13 and 16 are HTTP_MOVED_PERM, HTTP_MOVED_TEMP, HTTP_SEE_OTHER and
    // HTTP_TEMP_REDIRECT. Adding constants before them in Code shifts these numbers.
    switch (resp.status.code.ordinal()) {
      case 11:
      case 12:
      case 13:
      case 16:
        // Trace: call 0 redirects to call 1, which redirects to call 2. A third redirect answer is
        // returned as it is, so at most two hops are followed.
        if (redirectCount >= 2) {
          return resp;
        }

        // Header lookup lower-cases the name, so this matches "Location" in any case. A missing or
        // empty value returns the redirect response itself.
        String url = resp.header("LOCATION");
        if (url == null || url.length() == 0) {
          return resp;
        }
        HttpRequest.Builder source = req.builder;
        HttpRequest.Builder builder = new HttpRequest.Builder(source.method, source.host, source.path);
        // Copies the old request's headers and body, so User-Agent carries over. setUrl below then
        // replaces the address, port, path and Host.
        HttpMessage message = new HttpMessage(builder, req.message);
        HttpRequest newReq = new HttpRequest(builder, message);
        newReq.address = req.address;
        newReq.port = req.port;
        // new URL accepts only an absolute URL. A relative Location throws MalformedURLException,
        // which is an IOException.
        newReq.setUrl(new URL(url));
        newReq.setHeader("Connection", "close");
        // A separate client handles the hop, so this client's socket and keepAlive are untouched
        // by it.
        resp = (new HttpClient(false)).execute(newReq, redirectCount + 1);
        return resp;
      default:
        return resp;
    }
  }

  /**
   * Both streams are buffered and kept for the socket's lifetime. Writes therefore need the flush
   * in writeTo, and bytes read ahead stay available for the next response on the same socket.
   */
  public static final class SocketConnection {
    public final Socket socket;
    public final BufferedInputStream input;
    public final BufferedOutputStream output;

    public SocketConnection(Socket socket) throws IOException {
      this.socket = socket;
      this.input = new BufferedInputStream(socket.getInputStream());
      this.output = new BufferedOutputStream(socket.getOutputStream());
    }
  }
  /** Defaults of the device-description client. */
  public static final class HttpDefaults {
    /** What the client says it is, in the form UPnP asks for (OS/version UPnP/version). */
    public static final String USER_AGENT = "Android/" + Build.VERSION.RELEASE + " UPnP/1.1";
    /** Connect and read timeout in ms. */
    public static final int TIMEOUT_MS = 5000;
  }

  /** The status codes a device answers with, in code order (the redirects are 301, 302, 303 and 307). */
  public static final class HttpStatus {
    public enum Code {
      HTTP_INVALID(0), HTTP_CONTINUE(100), HTTP_SWITCHING_PROTOCOLS(101), HTTP_OK(200), HTTP_CREATED(201),
      HTTP_ACCEPTED(202), HTTP_NOT_AUTHORITATIVE(203), HTTP_NO_CONTENT(204), HTTP_RESET(205), HTTP_PARTIAL(206),
      HTTP_MULT_CHOICE(300), HTTP_MOVED_PERM(301), HTTP_MOVED_TEMP(302), HTTP_SEE_OTHER(303),
      HTTP_NOT_MODIFIED(304), HTTP_USE_PROXY(305), HTTP_TEMP_REDIRECT(307), HTTP_BAD_REQUEST(400),
      HTTP_UNAUTHORIZED(401), HTTP_FORBIDDEN(403), HTTP_NOT_FOUND(404), HTTP_BAD_METHOD(405),
      HTTP_PRECON_FAILED(412), HTTP_UNSUPPORTED_TYPE(415), HTTP_INTERNAL_ERROR(500), HTTP_NOT_IMPLEMENTED(501),
      HTTP_UNAVAILABLE(503), HTTP_VERSION(505);

      public final int value;

      Code(int value) {
        this.value = value;
      }

      /** The code of value; HTTP_INVALID for one not listed. */
      public static Code of(int value) {
        // Linear scan in declaration order. For example, of(302) gives HTTP_MOVED_TEMP, while
        // of(418) gives HTTP_INVALID, which execute treats as no redirect and get treats as
        // failure.
        for (Code code : values()) {
          if (code.value == value) {
            return code;
          }
        }
        return HTTP_INVALID;
      }
    }
  }

  /** The first line of a message, which its owner (the request or the response) reads and writes. */
  public interface StartLine {
    String getStartLine();

    /**
     * Throwing here aborts readFrom before any headers are read.
     */
    void setStartLine(String line) throws IOException;
  }

  /** A message body: the bytes as received or to be sent. */
  public static final class Body {
    /**
     * null means no body was received or set. This differs from an empty array, and getBody and
     * writeTo both rely on the difference.
     */
    public byte[] bytes;

    public final byte[] readBytes() {
      return bytes != null ? bytes : new byte[0];
    }

    public final String text() {
      // Always decoded as UTF-8, whatever charset the headers name.
      return new String(readBytes(), StandardCharsets.UTF_8);
    }
  }

  /** The headers and body of an HTTP/1.1 message, with its start line kept by the owner. */
  public static final class HttpMessage {
    public final StartLine startLine;
    /** Header names in lower case to the name as given and the value. */
    public final LinkedHashMap<String, String[]> headers = new LinkedHashMap<>();
    public final Body body = new Body();
    /**
     * Default for outgoing messages. readFrom overwrites it from the received start line, and
     * isKeepAlive depends on it.
     */
    public String version = "HTTP/1.1";

    /** A message whose start line is owner's, with the headers and body of original when given. */
    public HttpMessage(StartLine owner, HttpMessage original) {
      this.startLine = owner;
      if (original != null) {
        // The map entries are copied, so later setHeader calls on either message do not affect the
        // other. The body array is shared by reference.
        this.headers.putAll(original.headers);
        this.body.bytes = original.body.bytes;
        this.version = original.version;
      }
    }

    public final void setHeader(String name, String value) {
      // Locale.US keeps lower-casing independent of the device language.
      headers.put(name.toLowerCase(Locale.US), new String[]{name, value});
    }

    public final String header(String name) {
      String[] entry = headers.get(name.toLowerCase(Locale.US));
      return entry != null ? entry[1] : null;
    }

    /** The body when one was received or set, else null. */
    public final Body getBody() {
      return body.bytes != null ? body : null;
    }

    /** HTTP/1.1 keeps the connection unless it says close; HTTP/1.0 only when it asks to keep it. */
    public final boolean isKeepAlive() {
      // For example, HTTP/1.0 with no Connection header gives false, and HTTP/1.1 with
      // "Keep-Alive" gives true.
      String connection = header("Connection");
      if ("HTTP/1.0".equalsIgnoreCase(version)) {
        return "keep-alive".equalsIgnoreCase(connection);
      }
      return !"close".equalsIgnoreCase(connection);
    }

    public final void writeTo(OutputStream out) throws IOException {
      StringBuilder head = new StringBuilder(startLine.getStartLine()).append("\r\n");
      byte[] content = body.bytes;
      if (content != null) {
        // Stored in the headers map, so the header stays after the write. A body-less GET sends no
        // Content-Length.
        setHeader("Content-Length", String.valueOf(content.length));
      }
      for (String[] entry : headers.values()) {
        head.append(entry[0]).append(": ").append(entry[1]).append("\r\n");
      }
      head.append("\r\n");
      out.write(head.toString().getBytes(StandardCharsets.UTF_8));
      if (content != null) {
        out.write(content);
      }
      // Required because the connection's output stream is buffered.
      out.flush();
    }

    /**
     * Reads a whole message: the start line (handed to its owner), the headers and the body, which
     * is chunked, as long as Content-Length says, or (without either) what comes until the
     * connection closes when it isn't kept.
     */
    public final void readFrom(InputStream in) throws IOException {
      String line = readLine(in);
      if (line == null || line.isEmpty()) {
        throw new IOException("no start line");
      }
      // The owner parses the line first and may throw on a malformed one.
      startLine.setStartLine(line);
      String[] parts = line.split(" ", 3);
      // A response line such as "HTTP/1.1 200 OK" has the version first, and a request line such
      // as "GET / HTTP/1.1" has it last.
      version = parts[0].startsWith("HTTP/") ? parts[0] : parts[parts.length - 1];
      // Headers end at a blank line or end of stream. Lines without a colon, or with one at
      // position 0, are skipped. A repeated name keeps its last value.
      while ((line = readLine(in)) != null && !line.isEmpty()) {
        int colon = line.indexOf(':');
        if (colon > 0) {
          setHeader(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
      }
      String length = header("Content-Length");
      // Chunked transfer takes precedence over any Content-Length.
      if ("chunked".equalsIgnoreCase(header("Transfer-Encoding"))) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
          String size = readLine(in);
          if (size == null) {
            throw new IOException("unexpected end of chunked body");
          }
          int semicolon = size.indexOf(';');
          // Chunk sizes are hex, and extensions after ';' are ignored. For example, "1a;x=y" gives
          // 26 bytes. A size that is not hex throws NumberFormatException.
          int count = Integer.parseInt((semicolon >= 0 ? size.substring(0, semicolon) : size).trim(), 16);
          if (count == 0) {
            // Trailer lines are read up to the blank line so the stream is left at the next
            // message.
            while ((line = readLine(in)) != null && !line.isEmpty()) {
              // trailers are not kept
            }
            break;
          }
          out.write(readFully(in, count));
          // Consumes the CRLF that follows each chunk's data.
          readLine(in);
        }
        body.bytes = out.toByteArray();
      } else if (length != null) {
        // Exactly that many bytes. An early end of stream throws.
        body.bytes = readFully(in, Integer.parseInt(length.trim()));
      } else if (!isKeepAlive()) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
          out.write(buffer, 0, n);
        }
        body.bytes = out.toByteArray();
      }
    }

    /**
     * Reads byte by byte up to LF and drops every CR. It returns null only at end of stream with
     * nothing read, so a last line without LF is still returned.
     */
    private static String readLine(InputStream in) throws IOException {
      ByteArrayOutputStream line = new ByteArrayOutputStream();
      int c;
      while ((c = in.read()) >= 0) {
        if (c == '\n') {
          break;
        }
        if (c != '\r') {
          line.write(c);
        }
      }
      if (c < 0 && line.size() == 0) {
        return null;
      }
      return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Loops because a single read may return fewer bytes than asked for. A count of 0 gives an
     * empty array.
     */
    private static byte[] readFully(InputStream in, int count) throws IOException {
      byte[] data = new byte[count];
      int read = 0;
      while (read < count) {
        int n = in.read(data, read, count - read);
        if (n < 0) {
          throw new IOException("body ends after " + read + " of " + count + " bytes");
        }
        read += n;
      }
      return data;
    }

    @Override
    public String toString() {
      // Start line and headers only, separated by newlines. The body is left out of log output.
      StringBuilder text = new StringBuilder(startLine.getStartLine());
      for (String[] entry : headers.values()) {
        text.append('\n').append(entry[0]).append(": ").append(entry[1]);
      }
      return text.toString();
    }
  }

  /** A request to a device: its request line, its message and the address it goes to. */
  public static final class HttpRequest {
    public final Builder builder;
    public final HttpMessage message;
    /**
     * Set by setUrl. execute compares them with the open socket to decide on reuse.
     */
    public InetAddress address;
    public int port;

    public HttpRequest(Builder builder, HttpMessage message) {
      this.builder = builder;
      this.message = message;
    }

    /** Aims the request at url: its host's address and port, its path (with query) and the Host header. */
    public final void setUrl(URL url) throws IOException {
      if (!"http".equals(url.getProtocol())) {
        throw new IOException("not an http URL: " + url);
      }
      this.address = InetAddress.getByName(url.getHost());
      // getPort is -1 when the URL names no port, so 80 is used.
      this.port = url.getPort() > 0 ? url.getPort() : 80;
      String path = url.getFile();
      builder.path = path.isEmpty() ? "/" : path;
      builder.host = url.getPort() > 0 ? url.getHost() + ":" + url.getPort() : url.getHost();
      setHeader("Host", builder.host);
    }

    public final void setHeader(String name, String value) {
      message.setHeader(name, value);
    }

    public final String header(String name) {
      return message.header(name);
    }

    public final void writeTo(OutputStream out) throws IOException {
      message.writeTo(out);
    }

    @Override
    public String toString() {
      return message.toString();
    }

    /** The request line: method, path and host. */
    public static final class Builder implements StartLine {
      public String method;
      public String host;
      public String path;

      /** An empty request line (flags: the form whose fields all take their defaults). */
      public Builder(int flags) {
        this("GET", "", "/");
      }

      public Builder(String method, String host, String path) {
        this.method = method;
        this.host = host;
        this.path = path;
      }

      @Override
      public String getStartLine() {
        // The host is not part of this line; it travels in the Host header.
        return method + " " + path + " HTTP/1.1";
      }

      @Override
      public void setStartLine(String line) throws IOException {
        // Needs at least three parts. The version part is taken by readFrom, not here.
        String[] parts = line.split(" ", 3);
        if (parts.length < 3) {
          throw new IOException("bad request line: " + line);
        }
        this.method = parts[0];
        this.path = parts[1];
      }
    }
  }

  /** A device's answer: its status line and its message. */
  public static final class HttpResponse implements StartLine {
    /**
     * Stays HTTP_INVALID until a status line is read.
     */
    public Status status = new Status(HttpStatus.Code.HTTP_INVALID, "");
    /**
     * Passes this as owner while the object is still being built. That works only because the
     * owner's methods are called later, from readFrom or toString.
     */
    public final HttpMessage headers = new HttpMessage(this, null);
    /**
     * The same Body object as the message's, so bytes stored by readFrom are visible through this
     * field.
     */
    public final Body body = headers.body;

    public final String header(String name) {
      return headers.header(name);
    }

    @Override
    public String getStartLine() {
      // Rebuilt from the code's number, so an unlisted code prints as 0.
      return headers.version + " " + status.code.value + " " + status.reason;
    }

    @Override
    public void setStartLine(String line) throws IOException {
      String[] parts = line.split(" ", 3);
      if (parts.length < 2 || !parts[0].startsWith("HTTP/")) {
        throw new IOException("bad status line: " + line);
      }
      try {
        // For example, "HTTP/1.1 302 Found" gives HTTP_MOVED_TEMP with reason "Found", and
        // "HTTP/1.1 200" with no reason gives "". A non-numeric code becomes an IOException.
        status = new Status(HttpStatus.Code.of(Integer.parseInt(parts[1])), parts.length > 2 ? parts[2] : "");
      } catch (NumberFormatException e) {
        throw new IOException("bad status line: " + line);
      }
    }

    @Override
    public String toString() {
      return headers.toString();
    }

    /** The status code and its reason phrase. */
    public static final class Status {
      public final HttpStatus.Code code;
      public final String reason;

      public Status(HttpStatus.Code code, String reason) {
        this.code = code;
        this.reason = reason;
      }
    }

    public static final class Factory {
      public static HttpResponse create() {
        return new HttpResponse();
      }
    }
  }

  /** The log line of a kept-alive connection that failed and is opened again. */
  public static final class ReconnectMessage implements Action {
    public final int kind;
    public final Exception error;

    public ReconnectMessage(int kind, Exception error) {
      this.kind = kind;
      this.error = error;
    }

    @Override
    public final Object invoke() {
      // The exception's toString after a fixed prefix.
      return "reconnect: " + error;
    }
  }
}
