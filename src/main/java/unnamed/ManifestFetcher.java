package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/*
 * Plain stand-in for ExoPlayer 1.x's manifest fetcher (that engine is not served; see DashPlayer),
 * no engine: DashSourceLoader starts the manifest load on it and reads the load's time. With no
 * engine to load it, the load reports on the given looper, through the callback's error path (and
 * so DashPlayer's), that there is none; no manifest is fetched.
 */
public final class ManifestFetcher<T> {
    public interface Callback {
        void onFetchError(IOException error);

        void onManifestLoaded(Object result);
    }

    public final String url;
    /** Never set: no manifest loads. */
    public long loadTimestamp;

    public ManifestFetcher(String url, DataSourceFactory dataSourceFactory, ParsingLoader.Parser<T> parser) {
        this.url = url;
    }

    public final void load(Looper looper, Callback callback) {
        new Handler(looper).post(() -> callback.onFetchError(new IOException("no ExoPlayer 1 engine to load " + url)));
    }
}
