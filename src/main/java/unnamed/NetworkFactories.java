package unnamed;

import okhttp3.OkHttpClient;

/** The app graph's network modules: DEFAULT is a plain HTTP client with OkHttp's defaults. */
public final class NetworkFactories {

    public static final Provider2 DEFAULT = new Provider2() {
        @Override
        public Object get() {
            return new OkHttpClient();
        }
    };

    private NetworkFactories() {
    }
}
