package unnamed;

import java.io.IOException;
import java.io.InputStream;

/*
 * Plain stand-in for ExoPlayer 1.x's URI loadable (that engine is not served; see DashPlayer), no
 * engine: what DashSourceLoader hands HttpLoader for a UTC timing URL, and the parser type of the
 * manifest fetcher and the timing loads. HttpLoader runs no load, so nothing is read or parsed.
 */
public final class ParsingLoader<T> implements HttpLoader.Loadable {
    public interface Parser<T> {
        T parse(String connectionUrl, InputStream inputStream) throws IOException;
    }

    public ParsingLoader(String url, DataSourceFactory dataSourceFactory, Parser<T> parser) {
    }
}
