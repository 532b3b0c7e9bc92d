package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface through which an ad tells the app of an app event: its name and data.
 * AppEventListenerStub is its local side, AppEventListenerProxy its remote one.
 */
public interface AppEventListener extends IInterface {
    void onAppEvent(String name, String data) throws RemoteException;
}
