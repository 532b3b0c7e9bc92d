package unnamed;

import android.net.Uri;
import android.os.Handler;

/*
 * Plain stand-in for ExoPlayer 1.x's extractor sample source (that engine is not served; see
 * DashPlayer), no engine: the sample source of a plain stream URL that StreamLoaderCallback hands
 * each renderer. No engine reads from it, so nothing is loaded.
 */
public final class StreamSampleReader implements Extractor3 {
    public StreamSampleReader(Uri uri, DataSourceFactory dataSource, BitBuffer2 allocator, Handler eventHandler, DashPlayer eventListener) {
    }
}
