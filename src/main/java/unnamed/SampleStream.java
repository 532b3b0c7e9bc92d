/*
 * Interface for pulling samples: readiness check, error surfacing, reading into a buffer and
 * skipping.
 */
package unnamed;

import java.io.IOException;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(final ConnectionState connectionState, final GrowableBuffer growableBuffer, final int n);

    int skipData(final long n);
}
