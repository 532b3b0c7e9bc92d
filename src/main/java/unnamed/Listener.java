package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface Listener extends IInterface {
    /**
     * Callback over Binder, so calls can arrive from another process and may throw
     * RemoteException.
     */
    void onEvent(ResponseInfoParcel info) throws RemoteException;
}
