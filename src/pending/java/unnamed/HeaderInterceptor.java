package unnamed;

import java.io.IOException;

public final class HeaderInterceptor implements Loader {
    @Override
    public final HttpResponse2 load(InterceptorChain chain) throws IOException {
        HttpRequest2.Builder builder = chain.request.newBuilder();
        builder.headers.set(Logging.getString(2), HeaderValueProvider.get());
        return chain.proceed(builder.build());
    }
}
