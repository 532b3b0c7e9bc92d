package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Base of the data sources that read one DataSpec2 at a time (UDP, byte array). A subclass calls
 * transferInitializing and transferStarted from open, bytesTransferred after each read that moved
 * bytes and transferEnded from close; the base hands those on to its transfer listeners.
 */
public abstract class BaseDataSource {
    public final boolean isNetwork;
    public final ArrayList<TransferListener> listeners = new ArrayList<>(1);
    /** The spec of the transfer in progress, null while none is open. */
    public DataSpec2 dataSpec;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public final void addTransferListener(TransferListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public abstract Uri getUri();

    public abstract long open(DataSpec2 dataSpec) throws IOException;

    public abstract int read(int offset, byte[] buffer, int length) throws IOException;

    public abstract void close() throws IOException;

    /** Called before the source starts to open dataSpec; nothing is told until it has opened. */
    public final void transferInitializing(DataSpec2 dataSpec) {
        this.dataSpec = null;
    }

    public final void transferStarted(DataSpec2 dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onTransferStart();
        }
    }

    public final void bytesTransferred(int bytes) {
        if (dataSpec == null) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onBytesTransferred(bytes);
        }
    }

    public final void transferEnded() {
        if (dataSpec == null) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onTransferEnd();
        }
        this.dataSpec = null;
    }
}
