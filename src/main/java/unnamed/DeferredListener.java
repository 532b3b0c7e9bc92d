/*
 * Forwards each of ExoPlayer's four TransferListener callbacks, with the same arguments, to the
 * listener held in a SynchronizedLazyImpl. The constructor only keeps the lazy holder, and each
 * callback forwards in the order ExoPlayer reports it.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

/** Hands transfer events to the listener that a lazy value makes on first use (the bandwidth meter). */
public final class DeferredListener implements TransferListener {
    public final SynchronizedLazyImpl lazy;

    public DeferredListener(SynchronizedLazyImpl lazy) {
        this.lazy = lazy;
    }

    /**
     * Every callback fetches the target through getValue here, not from a field, so nothing is
     * obtained from the holder until a transfer event arrives.
     */
    private TransferListener target() {
        return (TransferListener) this.lazy.getValue();
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        target().onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        target().onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        target().onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        target().onTransferEnd(source, dataSpec, isNetwork);
    }
}
