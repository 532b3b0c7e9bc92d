package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;

/*
 * Stand-in for the URI loadable of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): reads one URL through a data source of the factory and parses the stream into the
 * result, handing the parser the URL it was read from after redirects.
 */
public final class ParsingLoader<T> implements HttpLoader.Loadable {
    public interface Parser<T> {
        T parse(String connectionUrl, InputStream inputStream) throws IOException;
    }

    public final String url;
    public final DataSourceFactory dataSourceFactory;
    public final Parser<T> parser;
    public volatile T result;
    public volatile boolean loadCanceled;

    public ParsingLoader(String url, DataSourceFactory dataSourceFactory, Parser<T> parser) {
        this.url = url;
        this.dataSourceFactory = dataSourceFactory;
        this.parser = parser;
    }

    public final T getResult() {
        return result;
    }

    @Override
    public final void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public final boolean isLoadCanceled() {
        return loadCanceled;
    }

    @Override
    public final void load() throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, new DataSpec(Uri.parse(url)));
        try {
            inputStream.open();
            Uri connected = dataSource.getUri();
            result = parser.parse(connected != null ? connected.toString() : url, inputStream);
        } finally {
            inputStream.close();
        }
    }
}
