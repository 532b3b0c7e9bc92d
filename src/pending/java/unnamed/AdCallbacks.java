/*
 * Binder interface of callbacks for playback and ad events: buffering, position, volume and state
 * changes, error codes, raw data, ad requests with a bounding box and HTML, and ad close results.
 * Every method may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdCallbacks extends IInterface {
    void onBufferingStarted() throws RemoteException;

    void onPlaybackEnded(int state, long value) throws RemoteException;

    void onPositionChanged(long value) throws RemoteException;

    void onRetry(int state) throws RemoteException;

    void onDataReceived(String source, byte[] data) throws RemoteException;

    void onBufferUpdate(int state) throws RemoteException;

    void onVolumeChanged(int volume) throws RemoteException;

    void onPreBuffer(int state) throws RemoteException;

    void onStateDump(int state) throws RemoteException;

    void onStateChanged(int state) throws RemoteException;

    void onErrorCode(int code) throws RemoteException;

    void onAdEvent(AdEventParcel eventParcel) throws RemoteException;

    void onAdClosed(ResultParcel resultParcel) throws RemoteException;

    void onCursorUpdate(String first, String second) throws RemoteException;

    void onAdRequest(BoundingBox box, String html, String baseUrl, boolean controls) throws RemoteException;
}
