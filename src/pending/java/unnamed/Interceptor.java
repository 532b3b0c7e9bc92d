package unnamed;

import java.io.IOException;

public interface Interceptor {
    Closeables DEFAULT_CONFIG = new Closeables((byte)0, 8);

    HttpRequest2 intercept(RouteInfo chain, HttpResponse2 response) throws IOException;
}
