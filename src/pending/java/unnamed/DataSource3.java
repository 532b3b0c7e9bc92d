package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * Data source opened with a DataSpec2 and closed with closeSource.
 */
public interface DataSource3 extends DataReader {
    Map getResponseHeaders();

    void addTransferListener(final TransferListener transferListener);

    void closeSource() throws IOException;

    long open(final DataSpec2 dataSpec) throws IOException;

    Uri getUri();
}
