package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface that tells the ads SDK's and its adapter's versions; MobileAdsInfoProxy is its remote side. */
public interface VersionInfoService extends IInterface {
    String getAdapterVersion() throws RemoteException;

    String getSdkVersion() throws RemoteException;
}
