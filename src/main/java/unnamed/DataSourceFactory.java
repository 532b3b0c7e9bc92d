package unnamed;

import android.content.Context;

/*
 * Plain stand-in for ExoPlayer 1.x's URI data source (that engine is not served; see DashPlayer),
 * no engine: what the source builders make for the manifest, the UTC timing URL and each sample
 * source, with the context, the bandwidth meter and the user agent. No engine loads through it.
 */
public final class DataSourceFactory {
    public DataSourceFactory(Context context, PlayerEventRelay bandwidthMeter, String userAgent) {
    }
}
