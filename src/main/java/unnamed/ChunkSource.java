package unnamed;

import android.os.Handler;

/*
 * Plain stand-in for ExoPlayer 1.x's DASH chunk source (that engine is not served; see DashPlayer),
 * no engine: what DashSourceLoader builds for each of its video, audio and text sample sources.
 * Nothing reads it, and no chunk is loaded.
 */
public final class ChunkSource {
    public ChunkSource(ManifestFetcher<DashManifest> manifestFetcher, SourceConfig trackSelector, DataSourceFactory dataSource,
            BitrateSelector bitrateSelector, long elapsedRealtimeOffsetMs, Handler eventHandler, DashPlayer eventListener,
            int eventSourceId) {
    }
}
