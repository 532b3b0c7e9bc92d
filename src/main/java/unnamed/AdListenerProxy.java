package unnamed;

import android.os.RemoteException;

/** The ad listener that an adapter reports a failed load to (DispatchTask11's default kind). */
public interface AdListenerProxy {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
