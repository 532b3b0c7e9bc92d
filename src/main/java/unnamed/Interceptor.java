/*
 * Builds a follow-up request from a route and a response, and exposes one shared constant.
 */
package unnamed;

import java.io.IOException;

public interface Interceptor {
    Closeables DEFAULT_CONFIG = new Closeables((byte)0, 8);

    okhttp3.Request intercept(okhttp3.Route chain, okhttp3.Response response) throws IOException;
}
