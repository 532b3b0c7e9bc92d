/*
 * Declares what one HTTP exchange needs from its codec: writing the request headers and getting a
 * sink for the request body, flushing or finishing the request, reading the response headers,
 * content length and body source, giving back the connection it runs on, and cancelling.
 */
package unnamed;

import java.io.IOException;

public abstract interface ExchangeCodec
{
  public abstract okhttp3.Response.Builder readResponseHeaders(boolean expectContinue)
    throws IOException;
  
  public abstract long reportedContentLength(okhttp3.Response response)
    throws IOException;
  
  public abstract void flushRequest()
    throws IOException;
  
  public abstract void finishRequest()
    throws IOException;
  
  public abstract BufferSink createRequestBody(okhttp3.Request request, long contentLength)
    throws IOException;
  
  public abstract okhttp3.internal.connection.RealConnection getConnection();
  
  public abstract void cancel();
  
  public abstract okio.Source openResponseBodySource(okhttp3.Response response)
    throws IOException;
  
  public abstract void writeRequestHeaders(okhttp3.Request request)
    throws IOException;
}
