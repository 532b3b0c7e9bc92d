package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The remote listener of an ad video's lifecycle, which a VideoControlService holds as its
 * callback. Across the binder it is a {@link RemoteProxy}, whose transactions StateChangeRunnable
 * also sends directly (2 when the video plays, 5 with the mute state).
 */
public interface VideoEventsRemote extends IInterface {
    void onStarted() throws RemoteException;

    void onPaused() throws RemoteException;

    void onEnded() throws RemoteException;

    void onVideoEnd() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoCancel() throws RemoteException;
}
