/*
 * Interface for a readable data source: it is opened with a DataSpec2, read through DataReader and
 * closed, and it reports its URI, response headers and transfer listeners.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

import com.google.android.exoplayer2.upstream.DataReader;

public interface DataSource3 extends DataReader {
    Map getResponseHeaders();

    void addTransferListener(final TransferListener transferListener);

    void closeSource() throws IOException;

    long open(final DataSpec2 dataSpec) throws IOException;

    Uri getUri();

    /** The read with the offset first, as SplitDataSource calls its sources. */
    default int read(int offset, byte[] buffer, int length) throws IOException {
        // Only reorders the arguments; the read itself is DataReader's read(buffer, offset,
        // length).
        return read(buffer, offset, length);
    }
}
