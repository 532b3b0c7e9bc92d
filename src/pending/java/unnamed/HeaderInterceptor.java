package unnamed;

import java.io.IOException;

public final class HeaderInterceptor implements Loader {
    @Override
    public final okhttp3.Response load(InterceptorChain chain) throws IOException {
        okhttp3.Request.Builder builder = chain.request.newBuilder();
        builder.headers.set(Logging.getString(2), HeaderValueProvider.get());
        return chain.proceed(builder.build());
    }
}
