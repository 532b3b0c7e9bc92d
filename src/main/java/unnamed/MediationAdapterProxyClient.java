/*
 * Client side of a Binder interface. Each method writes the adapter name into a request parcel
 * from newRequest, sends it with its own transaction code through transactForResult, reads the
 * answer from the reply and then recycles the reply. Codes 1 and 3 return adapter interfaces,
 * while 2 and 4 return flags.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediationAdapterProxyClient extends RemoteProxy implements MediationAdapterService {
    @Override public final RemoteSessionService getMediationAdapter(String str) throws RemoteException {
        Parcel newRequest = newRequest();
        newRequest.writeString(str);
        Parcel transactForResult = transactForResult(newRequest, 1);
        RemoteSessionService mediationAdapterStub;
        IBinder strongBinder = transactForResult.readStrongBinder();
        // A null binder in the reply means there is no adapter, and null is returned.
        if (strongBinder == null) {
            mediationAdapterStub = null;
        } else {
            // When the binder lives in this process, queryLocalInterface yields the real object
            // and it is used directly. Otherwise a stub wraps the binder so calls are forwarded
            // through it.
            IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
            if (queryLocalInterface instanceof RemoteSessionService) {
                mediationAdapterStub = (RemoteSessionService) queryLocalInterface;
            } else {
                mediationAdapterStub = new MediationAdapterStub(strongBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter", 1);
            }
        }
        // The reply is recycled only after the binder has been read out. The returned interface
        // holds the binder, not the parcel.
        transactForResult.recycle();
        return mediationAdapterStub;
    }

    @Override public final RtbAdapter getRtbAdapter(String str) throws RemoteException {
        Parcel newRequest = newRequest();
        newRequest.writeString(str);
        Parcel transactForResult = transactForResult(newRequest, 3);
        RtbAdapter rtbAdapterStub;
        IBinder strongBinder = transactForResult.readStrongBinder();
        int i = RtbConstants.version;
        if (strongBinder == null) {
            rtbAdapterStub = null;
        } else {
            IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
            if (queryLocalInterface instanceof RtbAdapter) {
                rtbAdapterStub = (RtbAdapter) queryLocalInterface;
            } else {
                rtbAdapterStub = new RtbAdapterStub(strongBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter", 1);
            }
        }
        transactForResult.recycle();
        return rtbAdapterStub;
    }

    @Override public final boolean isAdapterValid(String str) throws RemoteException {
        Parcel newRequest = newRequest();
        newRequest.writeString(str);
        Parcel transactForResult = transactForResult(newRequest, 2);
        ClassLoader classLoader = ParcelUtil.classLoader;
        // The boolean arrives as an int, and any nonzero value counts as true.
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }

    @Override public final boolean isAdapterReady(String str) throws RemoteException {
        Parcel newRequest = newRequest();
        newRequest.writeString(str);
        Parcel transactForResult = transactForResult(newRequest, 4);
        ClassLoader classLoader = ParcelUtil.classLoader;
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }

    /**
     * The binder, descriptor string and int are passed unchanged to RemoteProxy.
     */
    public MediationAdapterProxyClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
