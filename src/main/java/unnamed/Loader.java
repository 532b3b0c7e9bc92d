package unnamed;

import java.io.IOException;

/**
 * An interceptor on the HTTP client's chain (HeaderInterceptor): it gets okhttp's chain and answers
 * the response. Implementations report load failures by throwing IOException.
 */
public interface Loader {
    okhttp3.Response load(okhttp3.Interceptor.Chain chain) throws IOException;
}
