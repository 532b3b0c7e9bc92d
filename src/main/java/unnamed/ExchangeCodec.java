package unnamed;

import java.io.IOException;

public abstract interface ExchangeCodec
{
  public abstract okhttp3.Response.Builder readResponseHeaders(boolean expectContinue)
    throws IOException;
  
  public abstract long c(okhttp3.Response response)
    throws IOException;
  
  public abstract void flushRequest()
    throws IOException;
  
  public abstract void finishRequest()
    throws IOException;
  
  public abstract BufferSink b(okhttp3.Request request, long contentLength)
    throws IOException;
  
  public abstract okhttp3.internal.connection.RealConnection getConnection();
  
  public abstract void cancel();
  
  public abstract okio.Source a(okhttp3.Response response)
    throws IOException;
  
  public abstract void d(okhttp3.Request request)
    throws IOException;
}
