/*
 * OkHttp interceptor that adds a User-Agent only to requests lacking one, then passes the request
 * on. The value comes from userAgentSource, else userAgentProvider, else buildUserAgent with flags
 * 3, and is cleaned by cleanHeaderValue before use.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        if (original.header("User-Agent") == null) {
            HttpUtils httpUtils = HttpUtils.instance;
            httpUtils.getClass();
            String userAgent;
            // userAgentSource is consulted only here; buildRequest starts from userAgentProvider.
            if (HttpUtils.userAgentSource != null) {
                userAgent = (String) HttpUtils.userAgentSource.invoke();
            } else {
                KtFunction0<String> provider = HttpUtils.userAgentProvider;
                if (provider != null) {
                    userAgent = provider.invoke();
                    if (userAgent == null) {
                        userAgent = HttpUtils.buildUserAgent(httpUtils, 3);
                    }
                } else {
                    userAgent = HttpUtils.buildUserAgent(httpUtils, 3);
                }
            }
            Request.Builder builder = original.newBuilder();
            String cleanUserAgent = HttpUtils.cleanHeaderValue(userAgent);
            // header() replaces any existing value, though none is present on this path.
            builder.header("User-Agent", cleanUserAgent);
            return chain.proceed(builder.build());
        }
        return chain.proceed(original);
    }
}
