package unnamed;

import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

/*
 * Stand-in for the manifest fetcher of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): loads the manifest URL once through the data source factory and the parser, keeps
 * the elapsed realtime at which the load completed, and reports the manifest or the error on the
 * given looper.
 */
public final class ManifestFetcher<T> {
    public interface Callback {
        void onFetchError(IOException error);

        void onManifestLoaded(Object result);
    }

    public final String url;
    public final DataSourceFactory dataSourceFactory;
    public final ParsingLoader.Parser<T> parser;
    public long loadTimestamp;
    public T manifest;

    public ManifestFetcher(String url, DataSourceFactory dataSourceFactory, ParsingLoader.Parser<T> parser) {
        this.url = url;
        this.dataSourceFactory = dataSourceFactory;
        this.parser = parser;
    }

    public final void load(Looper looper, Callback callback) {
        HttpLoader loader = new HttpLoader("manifestLoader");
        ParsingLoader<T> request = new ParsingLoader<>(url, dataSourceFactory, parser);
        loader.load(looper, request, new HttpLoader.Callback() {
            @Override
            public void onLoadCompleted(HttpLoader.Loadable loadable) {
                loader.release();
                manifest = request.getResult();
                loadTimestamp = SystemClock.elapsedRealtime();
                callback.onManifestLoaded(manifest);
            }

            @Override
            public void onLoadCanceled(HttpLoader.Loadable loadable) {
                onLoadError(loadable, new IOException("Load cancelled", new java.util.concurrent.CancellationException()));
            }

            @Override
            public void onLoadError(HttpLoader.Loadable loadable, IOException error) {
                loader.release();
                callback.onFetchError(error);
            }
        });
    }
}
