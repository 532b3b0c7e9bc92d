package unnamed;

import android.os.Handler;

/*
 * Stand-in for the DASH chunk source of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): what one track type's chunks would be built from (the manifest fetcher, the track
 * selection, the data source, the bitrate selector of adaptive video, the server clock offset) and
 * where its events go. Without the engine no chunk is loaded.
 */
public final class ChunkSource {
    public final ManifestFetcher<DashManifest> manifestFetcher;
    public final SourceConfig trackSelector;
    public final DataSourceFactory dataSource;
    public final BitrateSelector bitrateSelector;
    public final long elapsedRealtimeOffsetMs;
    public final Handler eventHandler;
    public final DashPlayer eventListener;
    public final int eventSourceId;

    public ChunkSource(ManifestFetcher<DashManifest> manifestFetcher, SourceConfig trackSelector, DataSourceFactory dataSource,
            BitrateSelector bitrateSelector, long elapsedRealtimeOffsetMs, Handler eventHandler, DashPlayer eventListener,
            int eventSourceId) {
        this.manifestFetcher = manifestFetcher;
        this.trackSelector = trackSelector;
        this.dataSource = dataSource;
        this.bitrateSelector = bitrateSelector;
        this.elapsedRealtimeOffsetMs = elapsedRealtimeOffsetMs;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.eventSourceId = eventSourceId;
    }
}
