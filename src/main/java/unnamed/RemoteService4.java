package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A remote service's binder interface whose one call (code 5) RemoteServiceProxy4 makes: it hands back a wrapped object. */
public interface RemoteService4 extends IInterface {
    IObjectWrapper getInterface() throws RemoteException;
}
