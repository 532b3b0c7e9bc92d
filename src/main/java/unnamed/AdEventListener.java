package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A Binder interface, so every callback can throw RemoteException when the remote process is gone.
 */
public interface AdEventListener extends IInterface {
    void onAdClicked(IObjectWrapper callback32) throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdCompleted(IObjectWrapper callback32) throws RemoteException;

    void onAdFailed(IObjectWrapper callback32, int i) throws RemoteException;

    void onAdImpression(IObjectWrapper callback32) throws RemoteException;

    void onAdLeftApp(IObjectWrapper callback32) throws RemoteException;

    void onAdOpened(IObjectWrapper callback32) throws RemoteException;

    void onAdReady() throws RemoteException;

    void onAdRequested(IObjectWrapper callback32, RewardItemParcel item) throws RemoteException;

    void onAdRewarded(IObjectWrapper callback32) throws RemoteException;

    void onAdSkipped(IObjectWrapper callback32) throws RemoteException;

    void onAdStarted(IObjectWrapper callback32) throws RemoteException;

    /** The bare event that TinkKeyHelper kind 3 tells a listener; the Binder calls above carry the rest. */
    default void onEvent() throws RemoteException {
    }

    /** An event told by its code alone (DispatchTask11 kind 6 tells 5); like onEvent it carries nothing more. */
    default void dispatchEvent(int event) {
    }
}
