package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface of a receiver that the remote service hands its result bundle to. */
public interface IBundleReceiver extends IInterface {
    void deliverBundle(Bundle bundle) throws RemoteException;
}
