package unnamed;

import java.io.File;
import java.util.concurrent.TimeUnit;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The initializers of the lazily made values, by kind: 1 the folder of the movie-info cache, 11
 * the HTTP client of the subtitle search, made from the app's default client.
 */
public final class LazyFactory implements Action<Object> {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1: {
                File dir = new File(BaseApplication.instance.getCacheDir(), "tmdb");
                dir.mkdirs();
                return dir;
            }
            case 11:
                return ((okhttp3.OkHttpClient) HttpUtils.defaultClient.getValue()).newBuilder()
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .build();
            default:
                throw new IllegalArgumentException("no lazy value of kind " + kind);
        }
    }
}
