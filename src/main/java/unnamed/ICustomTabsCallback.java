package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** A custom tab's callback service (binder interface) whose calls RemoteBundleProxy2 makes: each names its event and carries a bundle. */
public interface ICustomTabsCallback extends IInterface {
    void onNavigationEvent(Bundle bundle, String str) throws RemoteException;

    void onRelationshipValidation(Bundle bundle, String str) throws RemoteException;

    void onTabChanged(Bundle bundle, String str) throws RemoteException;

    void onPostMessage(Bundle bundle, String str) throws RemoteException;

    void onExtraCallback(String str, int i, Bundle bundle) throws RemoteException;
}
