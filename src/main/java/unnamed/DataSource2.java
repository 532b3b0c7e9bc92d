/*
 * Declares a byte source that is opened with an ExoPlayer DataSpec, reports its URI, notifies
 * transfer listeners and is built through Factory.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface DataSource2 extends ByteReader {

    interface Factory {
        DataSource2 create();
    }

    void addTransferListener(TransferListener2 listener);

    void close() throws IOException;

    /**
     * Sources without headers return an empty map.
     */
    default Map<String, List<String>> getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    Uri getUri();

    long open(DataSpec dataSpec) throws IOException;
}
