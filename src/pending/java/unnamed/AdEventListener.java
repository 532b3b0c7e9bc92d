package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A Binder interface, so every callback can throw RemoteException when the remote process is gone.
 */
public interface AdEventListener extends IInterface {
    void onAdClicked(Callback32 callback32) throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdCompleted(Callback32 callback32) throws RemoteException;

    void onAdFailed(Callback32 callback32, int i) throws RemoteException;

    void onAdImpression(Callback32 callback32) throws RemoteException;

    void onAdLeftApp(Callback32 callback32) throws RemoteException;

    void onAdOpened(Callback32 callback32) throws RemoteException;

    void onAdReady() throws RemoteException;

    void onAdRequested(Callback32 callback32, b87 item) throws RemoteException;

    void onAdRewarded(Callback32 callback32) throws RemoteException;

    void onAdSkipped(Callback32 callback32) throws RemoteException;

    void onAdStarted(Callback32 callback32) throws RemoteException;
}
