package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/*
 * Stand-in for the UTC timing element resolver of the ExoPlayer 1.x engine behind DashPlayer (not
 * served, see DashPlayer): the source builder starts the load of the timing element's URL; the
 * server time read from it, less the manifest's load time, is the clock offset handed back to the
 * manifest callback, and a failed load makes the callback go on without one.
 */
public final class UtcTimingLoader implements HttpLoader.Callback {
    /** An http-iso timing URL answers with one ISO 8601 UTC time. */
    public static final class HttpIsoParser implements ParsingLoader.Parser<Long> {
        @Override
        public Long parse(String connectionUrl, InputStream inputStream) throws IOException {
            String firstLine = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).readLine();
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(firstLine).getTime();
            } catch (ParseException | NullPointerException e) {
                throw new IOException(e);
            }
        }
    }

    /** An http-xsdate timing URL answers with one xs:dateTime. */
    public static final class XsDateParser implements ParsingLoader.Parser<Long> {
        @Override
        public Long parse(String connectionUrl, InputStream inputStream) throws IOException {
            String firstLine = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).readLine();
            try {
                return Util.parseXsDateTime(firstLine);
            } catch (RuntimeException e) {
                throw new IOException(e);
            }
        }
    }

    public final DataSourceFactory dataSourceFactory;
    public final UtcTimingElement timingElement;
    public final long timingElementElapsedRealtime;
    public final DashSourceLoader.ManifestCallback callback;
    public HttpLoader httpLoader;
    public ParsingLoader<Long> request;

    public UtcTimingLoader(DataSourceFactory dataSourceFactory, UtcTimingElement timingElement, long timingElementElapsedRealtime,
            DashSourceLoader.ManifestCallback callback) {
        this.dataSourceFactory = dataSourceFactory;
        this.timingElement = timingElement;
        this.timingElementElapsedRealtime = timingElementElapsedRealtime;
        this.callback = callback;
    }

    @Override
    public final void onLoadCompleted(HttpLoader.Loadable loadable) {
        httpLoader.release();
        callback.onOffsetReceived(request.getResult() - timingElementElapsedRealtime);
    }

    @Override
    public final void onLoadCanceled(HttpLoader.Loadable loadable) {
        onLoadError(loadable, new IOException("Load cancelled", new java.util.concurrent.CancellationException()));
    }

    @Override
    public final void onLoadError(HttpLoader.Loadable loadable, IOException error) {
        httpLoader.release();
        callback.fallbackOnError();
    }
}
