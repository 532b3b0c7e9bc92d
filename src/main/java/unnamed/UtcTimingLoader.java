package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;

/*
 * Plain stand-in for ExoPlayer 1.x's UTC timing resolver (that engine is not served; see
 * DashPlayer), no engine: the callback of the timing URL's load that DashSourceLoader starts, and
 * the two parsers it hands that load. HttpLoader runs no load and reports that there is no engine,
 * so the manifest callback goes on without a clock offset (fallbackOnError).
 */
public final class UtcTimingLoader implements HttpLoader.Callback {
    /** An http-xsdate timing URL's answer: one xs:dateTime, read by ExoPlayer 2's served Util. */
    public static class XsDateParser implements ParsingLoader.Parser<Long> {
        @Override
        public Long parse(String connectionUrl, InputStream inputStream) throws IOException {
            return Util.parseXsDateTime(Util.fromUtf8Bytes(Util.toByteArray(inputStream)).trim());
        }
    }

    /** An http-iso timing URL's answer: one ISO 8601 time, which the same parser reads. */
    public static final class HttpIsoParser extends XsDateParser {
    }

    public final DashSourceLoader.ManifestCallback callback;
    public HttpLoader httpLoader;
    public ParsingLoader<Long> request;

    public UtcTimingLoader(DataSourceFactory dataSourceFactory, UtcTimingElement timingElement, long timingElementElapsedRealtime,
            DashSourceLoader.ManifestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoadError(HttpLoader.Loadable loadable, IOException error) {
        callback.fallbackOnError();
    }
}
