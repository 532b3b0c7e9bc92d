package unnamed;

import java.io.IOException;

public abstract interface zp1
{
  public abstract HttpResponse2.Builder readResponseHeaders(boolean expectContinue)
    throws IOException;
  
  public abstract long c(HttpResponse2 response)
    throws IOException;
  
  public abstract void flushRequest()
    throws IOException;
  
  public abstract void finishRequest()
    throws IOException;
  
  public abstract BufferSink b(HttpRequest2 request, long contentLength)
    throws IOException;
  
  public abstract HttpConnection2 getConnection();
  
  public abstract void cancel();
  
  public abstract qg4 a(HttpResponse2 response)
    throws IOException;
  
  public abstract void d(HttpRequest2 request)
    throws IOException;
}
