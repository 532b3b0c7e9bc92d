package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface Listener extends IInterface {
    /**
     * Callback over Binder, so calls can arrive from another process and may throw
     * RemoteException.
     */
    void onEvent(ResponseInfoParcel info) throws RemoteException;

    /** The bare notification (MiscUtils' default kind) of a listener that takes no record; none here acts on it. */
    default void onCallback() throws RemoteException {
    }
}
