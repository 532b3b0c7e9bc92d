package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

/**
 * Stand-in for the ad SDK's internals: the cached contents as a stream; closing it also releases
 * the cache service session it came from.
 */
public final class CacheInputStream extends PushbackInputStream {
    public final ConnectionCallbacks callbacks;

    public CacheInputStream(ConnectionCallbacks callbacks, ParcelFileDescriptor contents) {
        super(new ParcelFileDescriptor.AutoCloseInputStream(contents));
        this.callbacks = callbacks;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            SessionHolder.releaseSession(this.callbacks.owner);
        }
    }
}
