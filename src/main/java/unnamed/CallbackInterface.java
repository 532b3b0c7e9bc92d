package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** A binder callback told when a remote operation starts, completes or fails; CallbackProxy makes its one-way calls. */
public interface CallbackInterface extends IInterface {
    void notifyStarted(String s, Bundle bundle, ResultReceiver2 resultReceiver2) throws RemoteException;

    void notifyCompleted(Bundle bundle, ResultReceiver2 resultReceiver2) throws RemoteException;

    void notifyFailed(Bundle bundle, ResultReceiver2 resultReceiver2) throws RemoteException;
}
