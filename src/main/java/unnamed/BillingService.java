package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The in-app billing service's binder interface, as RemoteBundleProxy calls it. A stand-in: no
 * billing service stands behind it, so nothing is ever paid.
 */
public interface BillingService extends IInterface {
    Bundle queryBundle(String str, String str2, String str3) throws RemoteException;

    Bundle exchangeBundles(int i, String str, String str2, Bundle bundle, Bundle bundle2) throws RemoteException;

    int queryStatusCode(int i, String str, String str2) throws RemoteException;

    Bundle requestBundle(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException;

    Bundle sendBundle(String str, String str2, Bundle bundle) throws RemoteException;

    Bundle submitBundle(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException;

    int queryCount(String str, String str2) throws RemoteException;

    void registerCallback(String str, Bundle bundle, PurchaseResponseListener purchaseResponseListener) throws RemoteException;

    Bundle fetchExtras(String str, String str2, Bundle bundle) throws RemoteException;

    Bundle queryBundleText(String str, String str2, String str3) throws RemoteException;

    int updateBundle(int i, String str, String str2, Bundle bundle) throws RemoteException;

    /** Ends the client's use of the service (DispatchRunnable2 kind 3); with no service bound there is nothing to end. */
    default void e() {
    }
}
