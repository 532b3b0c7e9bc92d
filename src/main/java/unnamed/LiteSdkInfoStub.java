/*
 * Server-side binder stub for the ILiteSdkInfo interface. asInterface maps null to null, returns
 * the in-process implementation when the binder has one for that descriptor, and otherwise wraps
 * the binder in LiteSdkInfoRemote. handleTransaction answers code 1 with the lite SDK version and
 * code 2 with the adapter creator, each after writing the no-exception marker.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LiteSdkInfoStub extends RemoteStub implements LiteSdkService {
    public LiteSdkInfoStub() {
        super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    public static LiteSdkService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        return iInterfaceQueryLocalInterface instanceof LiteSdkService ? (LiteSdkService) iInterfaceQueryLocalInterface : new LiteSdkInfoRemote(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo", 1);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i == 1) {
            VersionInfo liteSdkVersion = getLiteSdkVersion();
            parcel2.writeNoException();
            ParcelUtil.writeParcelable(parcel2, liteSdkVersion);
        } else {
            // Other codes return false and are not handled here.
            if (i != 2) {
                return false;
            }
            MediationAdapterService adapterCreator = getAdapterCreator();
            parcel2.writeNoException();
            ParcelUtil.writeStrongInterface(parcel2, adapterCreator);
        }
        return true;
    }
}
