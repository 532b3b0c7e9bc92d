package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The remote side of the lite SDK's info service (LiteSdkInfoStub answers these calls locally):
 * transaction 1 gives the lite SDK's version, transaction 2 its adapter creator.
 */
public final class LiteSdkInfoRemote extends RemoteProxy implements LiteSdkService {
    public LiteSdkInfoRemote(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    @Override
    public final VersionInfo getLiteSdkVersion() throws RemoteException {
        Parcel reply = transactForResult(newRequest(), 1);
        VersionInfo info = ParcelUtil.readParcelable(reply, VersionInfo.CREATOR);
        reply.recycle();
        return info;
    }

    @Override
    public final MediationAdapterService getAdapterCreator() throws RemoteException {
        Parcel reply = transactForResult(newRequest(), 2);
        MediationAdapterService creator = AdapterCreatorStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return creator;
    }
}
