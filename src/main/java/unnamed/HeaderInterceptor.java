/*
 * Copies each outgoing request, sets one header whose name and value come from lookups, and
 * continues the chain with the copy.
 */
package unnamed;

import java.io.IOException;

public final class HeaderInterceptor implements Loader {
    @Override
    public final okhttp3.Response load(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request.Builder builder = chain.request().newBuilder();
        builder.header(Logging.getString(2), DefaultValues.get());
        return chain.proceed(builder.build());
    }
}
