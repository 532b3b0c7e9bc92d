package unnamed;

import android.net.Uri;
import android.os.Handler;

/*
 * Stand-in for the extractor sample source of the ExoPlayer 1.x engine behind DashPlayer (not
 * served, see DashPlayer): the samples of a plain stream URL, read through the data source into the
 * allocator's buffers, with its events going to the player. Without the engine nothing is read.
 */
public final class StreamSampleReader implements Extractor3 {
    public final Uri uri;
    public final DataSourceFactory dataSource;
    public final BitBuffer2 allocator;
    public final Handler eventHandler;
    public final DashPlayer eventListener;

    public StreamSampleReader(Uri uri, DataSourceFactory dataSource, BitBuffer2 allocator, Handler eventHandler, DashPlayer eventListener) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.allocator = allocator;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
