package unnamed;

import java.io.IOException;

/**
 * Adds a User-Agent only when the request has none, so one set by buildRequest or a caller is
 * kept.
 */
public final class UserAgentInterceptor implements gc2 {
    @Override
    public final yy3 a(ft3 chain) throws IOException {
        rx3 original = chain.e;
        if (original.c.e("User-Agent") == null) {
            HttpUtils httpUtils = HttpUtils.instance;
            httpUtils.getClass();
            String userAgent;
            // userAgentSource, when set, wins over userAgentProvider. The result is cleaned before
            // it is set.
            if (HttpUtils.userAgentSource != null) {
                userAgent = AgentHelper.current();
            } else {
                xy1<String> provider = HttpUtils.userAgentProvider;
                if (provider != null) {
                    userAgent = provider.invoke();
                    if (userAgent == null) {
                        userAgent = HttpUtils.buildUserAgent(httpUtils, 3);
                    }
                } else {
                    userAgent = HttpUtils.buildUserAgent(httpUtils, 3);
                }
            }
            rx3.a builder = original.b();
            String cleanUserAgent = HttpUtils.cleanHeaderValue(userAgent);
            builder.c.f("User-Agent", cleanUserAgent);
            return chain.b(builder.a());
        }
        return chain.b(original);
    }
}
