package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public final class HttpClient {
  public boolean keepAlive;
  public SocketConnection connection;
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

    this.connection = null;
  }

  public final HttpResponse get(URL url) throws IOException {
    HttpRequest.Builder builder = new HttpRequest.Builder(0);
    HttpMessage message = new HttpMessage(builder, null);
    HttpRequest req = new HttpRequest(builder, message);
    builder.method = "GET";
    req.setUrl(url);
    req.setHeader("User-Agent", HttpDefaults.USER_AGENT);
    req.setHeader("Connection", this.keepAlive ? "keep-alive" : "close");
    HttpResponse resp = this.execute(req, 0);
    HttpResponse.Status status = resp.status;
    HttpMessage headers = resp.headers;
    if (status.code == HttpStatus.Code.HTTP_OK && headers.getBody() != null) return resp;
    else {
      new RequestResponseDump(resp, req);
      Logger2.logBytes(headers.body.readBytes());
      return null;
    }
  }

  /** The body of a successful GET of url; anything else is an I/O error. */
  public final byte[] downloadBinary(URL url) throws IOException {
    HttpResponse resp = get(url);
    if (resp == null) {
      throw new IOException("download error: " + url);
    }
    return resp.headers.body.readBytes();
  }

  public final SocketConnection connect(HttpRequest req) throws IOException {
    Socket socket = new Socket();
    InetAddress inetAddress = req.address;
    if (inetAddress == null) {
      String msg = "address must be set";
      Diagnostics.fail(msg);
      return null;
    } else {
      InetSocketAddress socketAddress = new InetSocketAddress(inetAddress, req.port);
      int timeout = HttpDefaults.TIMEOUT_MS;
      socket.connect(socketAddress, timeout);
      socket.setSoTimeout(timeout);
      this.localAddress = socket.getLocalAddress();
      return this.connection = new SocketConnection(socket);
    }
  }

  public final HttpResponse execute(HttpRequest req, int redirectCount) throws IOException {
    SocketConnection current = this.connection;
    Socket socket;
    // drop a connection that is closed or points to another endpoint
    if (current == null || !(socket = current.socket).isConnected()
        || !Objects2.equal(socket.getInetAddress(), req.address) || socket.getPort() != req.port) {
      this.disconnect();
    }

    HttpResponse resp;
    try {
      SocketConnection existing = this.connection;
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
          this.keepAlive = false;
          this.disconnect();
          SocketConnection conn = connect(req);
          req.writeTo(conn.output);
          resp = HttpResponse.Factory.create();
          resp.headers.readFrom(conn.input);
        }
      }
    } catch (IOException e) {
      this.disconnect();
      throw e;
    }

    if (!this.keepAlive || !resp.headers.isKeepAlive()) {
      this.disconnect();
    }

    switch (resp.status.code.ordinal()) {
      case 11:
      case 12:
      case 13:
      case 16:
        if (redirectCount >= 2) {
          return resp;
        }

        String url = resp.header("LOCATION");
        if (url == null || url.length() == 0) {
          return resp;
        }
        HttpRequest.Builder source = req.builder;
        HttpRequest.Builder builder = new HttpRequest.Builder(source.method, source.host, source.path);
        HttpMessage message = new HttpMessage(builder, req.message);
        HttpRequest newReq = new HttpRequest(builder, message);
        newReq.address = req.address;
        newReq.port = req.port;
        newReq.setUrl(new URL(url));
        newReq.setHeader("Connection", "close");
        resp = (new HttpClient(false)).execute(newReq, redirectCount + 1);
        return resp;
      default:
        return resp;
    }
  }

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
}
